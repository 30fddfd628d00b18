package com.project.huibinzang.ui.homepage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that pairs each fragment with the item it was created for. After a data change,
 * getItemPosition(Object) can then tell whether a page still shows the same item, has moved, or is gone.
 */
public abstract class FragmentHolderPagerAdapter<T> extends FragmentPagerAdapter {


    /**
     * Indexed by page position. A null slot means no live page sits at that position.
     */
    private List<FragmentHolder> holders = new ArrayList<FragmentHolder>();

    public FragmentHolderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public List<FragmentHolder> getHolders() {
        return holders;
    }

    /**
     * 判断是否为同一项目（注意：不是检查是否为同一对象）
     */
    public abstract boolean isSameItem(T t1, T t2);

    /**
     * 根据给出的项目找出在列表的位置
     *
     * @return 项目在列表中出现的位置索引，负数表示不存在该项（返回POSITION_NONE）
     */
    public abstract int findItemPosition(T t);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pads with nulls so that set(position) below never runs past the end. For example, size 1
        // and position 3 adds three nulls.
        while (holders.size() <= position)
            holders.add(null);
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The holder, not the fragment, is the key handed back. Every override that receives that
        // key unwraps the fragment before calling super.
        FragmentHolder holder = new FragmentHolder(fragment, getItemAt(position));
        holders.set(position, holder);
        return holder;
    }

    /**
     * 超类方法需要的是 fragment，而这里的 object 为 FragmentHolder 类型，
     * 因此先从中取出 fragment，再交给超类的方法处理。
     */

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, ((FragmentHolder) object).fragment);
    }

    /**
     * 同destroyItem(ViewGroup container, int position, Object object)的道理
     */

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return super.isViewFromObject(view, ((FragmentHolder) object).fragment);
    }

    /**
     * 同setPrimaryItem(ViewGroup container, int position, Object object)的道理
     */

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clearing the slot means getItemPosition(Object) no longer finds this holder in the list.
        holders.set(position, null);
        super.destroyItem(container, position, ((FragmentHolder) object).fragment);
    }

    @Override
    public int getItemPosition(Object object) {
        /**
         * 找到对应项目的位置
         */
        FragmentHolder holder = (FragmentHolder) object;
        // contains and indexOf compare holders by identity, because FragmentHolder does not
        // override equals.
        if (holders.contains(holder)) {
            T item = holder.item;
            /**
             * 如果项目没有改变，直接返回原处
             */
            if (isSameItem(item, getItemAt(holders.indexOf(holder))))
                return POSITION_UNCHANGED;
            /**
             * 如果项目在列表中，返回列表中可能新的位置
             */
            else {
                // A negative position means the item has left the list and is reported as
                // POSITION_NONE.
                int pos = findItemPosition(item);
                return pos < 0 ? POSITION_NONE : pos;
            }
        }
        /**
         * 不存在，返回原函数默认
         */
        else
            return POSITION_UNCHANGED;
    }

    /**
     * 记录在放置片段时放置的项目
     */
    public abstract T getItemAt(int position);

    /**
     * 获取当前位置的fragment
     */
    public Fragment getFragment(int position) {
        // The position must have a live page. A null or missing slot throws here instead of
        // returning null.
        return getHolders().get(position).fragment;
    }

    /**
     * A non-static inner class, so each holder is bound to this adapter instance and its T.
     */
    public class FragmentHolder {
        public Fragment fragment;
        public T item;

        public FragmentHolder(Fragment fragment, T item) {
            this.fragment = fragment;
            this.item = item;
        }
    }


}
