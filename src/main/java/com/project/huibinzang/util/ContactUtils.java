/*
 * Reads every phone row from the Contacts provider, sorted by the primary sort key, and turns each
 * row whose display name is not null into a ContactMember with name, index letter, contact id and
 * number. getAllContactMembers runs the query on the calling thread and returns the list.
 * getAllContactMembersAsync hands the same query to MyAsyncQueryHandler, which reports the list
 * through OnCompleteListener. The listener is kept in a static field that the handler reads when
 * its query finishes. Both paths use getSortKey, so every member's sort key is one capital letter
 * A to Z or "#".
 */
package com.project.huibinzang.util;

import android.app.Activity;
import android.content.AsyncQueryHandler;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.project.huibinzang.model.bean.mine.ContactMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人 工具类
 */

public class ContactUtils {

    /**
     * Overwritten by each getAllContactMembersAsync call and read only when a query completes, so
     * a handler reports to the listener of the latest call.
     */
    static OnCompleteListener mOnCompleteListener;

    /**
     * 该方法主线程同步执行，在耗时的情况下使用异步
     */
    public static List<ContactMember> getAllContactMembers(Activity activity) {
        // Created before the try so that the same list, possibly partly filled, is returned if the
        // query or a row read throws.
        List<ContactMember> memberList = new ArrayList<>();
        Cursor cursor = null;
        try {
            //获取联系人信息的Uri
            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            //查询
            cursor = activity.getContentResolver().query(uri,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
            // The query may return null, in which case the loop is skipped and an empty list is
            // returned; the Phone table has one row per number, so a contact with two numbers
            // yields two members.
            while (cursor != null && cursor.moveToNext()) {
                // Positions 0 and 1 follow the projection order: display name, then sort key.
                ContactMember contactMember = new ContactMember();
                //名字
                String name = cursor.getString(0);
                //拼音简写
                String sortKey = getSortKey(cursor.getString(1));
                //联系人id
                int contactId = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                //手机号
                String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                contactMember.setName(name);
                contactMember.setSortKey(sortKey);
                contactMember.setContactId(contactId);
                contactMember.setPhone(phone);
                // Rows without a display name are dropped, so the list can be shorter than the
                // cursor.
                if (name != null) {
                    memberList.add(contactMember);
                }
            }
            return memberList;
        } catch (Exception e) {
            // Any failure, such as a SecurityException when the contacts permission is missing, is
            // only printed, and the caller gets whatever rows were read before it.
            e.printStackTrace();
        } finally {
            // Runs on both the return path and the exception path, so a cursor that was opened is
            // released.
            if (cursor != null) {
                cursor.close();
            }
        }
        return memberList;

    }


    /**
     * Keeps the first character upper-cased if it is a Latin letter, else "#"; e.g. "wang" gives
     * "W", "9lives" gives "#", and null or "" give "#".
     */
    private static String getSortKey(String sortKeyString) {
        if (sortKeyString == null || sortKeyString.isEmpty()) {
            return "#";
        }
        String key = sortKeyString.substring(0, 1).toUpperCase();
        if (key.matches("[A-Z]")) {
            return key;
        }
        return "#";
    }

    /**
     * 该方法子线程异步执行，不阻塞UI线程
     */
    public static void getAllContactMembersAsync(Context context, OnCompleteListener onCompleteListener) {
        mOnCompleteListener = onCompleteListener;
        //获取联系人信息的Uri
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // A new handler per call, so each query collects into its own fresh allMembers list.
        MyAsyncQueryHandler mAsyncQuery = new MyAsyncQueryHandler(context);
        // Token 0 and a null cookie are passed; onQueryComplete does not read them.
        mAsyncQuery.startQuery(0,
                null,
                uri,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                null,
                null,
                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
    }

    /**
     * AsyncQueryHandler runs the query on a worker thread and calls onQueryComplete on the Looper
     * thread the handler was created on, so the listener is invoked there.
     */
    public static class MyAsyncQueryHandler extends AsyncQueryHandler {

        private List<ContactMember> allMembers = new ArrayList<>();

        public MyAsyncQueryHandler(Context context) {
            super(context.getContentResolver());
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            if (cursor != null) {
                // 游标从第一行之前开始，moveToNext 依次读取每一行
                cursor.moveToPosition(-1);
                while (cursor.moveToNext()) {
                    ContactMember contactMember = new ContactMember();
                    String name = cursor.getString(0);
                    contactMember.setName(name);
                    contactMember.setSortKey(getSortKey(cursor.getString(1)));
                    // Positions 2 and 3 are contact id and number, matching the projection passed
                    // to startQuery.
                    contactMember.setContactId(cursor.getInt(2));
                    contactMember.setPhone(cursor.getString(3));
                    if (name != null) {
                        allMembers.add(contactMember);
                    }
                }
                cursor.close();
            }
            // Called even when the cursor is null, in which case the listener receives an empty
            // list.
            mOnCompleteListener.setOnCompleteListener(allMembers);
        }
    }

    public interface OnCompleteListener {
        void setOnCompleteListener(List<ContactMember> contractMembers);
    }
}
