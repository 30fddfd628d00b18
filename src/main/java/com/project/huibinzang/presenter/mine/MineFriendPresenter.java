/*
 * Finds which phone contacts to show for inviting and reports follow state for single accounts.
 * loadFriendsFromContacts only checks whether READ_CONTACTS is granted and tells the view.
 * inviteFriends requests that permission through AndPermission, with a rationale dialog whose
 * buttons cancel or continue the request. Once granted, it reads all contacts asynchronously and
 * keeps numbers that pass InputCheck.isMobileNO, then sends them to checkFriendsByMobiles. It
 * removes every contact whose number appears in the returned invitation list before giving both
 * lists to the view. loadMineFriends posts followAccount for one account.
 */
package com.project.huibinzang.presenter.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.project.huibinzang.base.BaseObserver;
import com.project.huibinzang.base.contract.mine.MineFriendContract;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.api.MineService;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.celebrity.CelebrityFocusResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.mine.ContactMember;
import com.project.huibinzang.model.bean.mine.MineFriendBean;
import com.project.huibinzang.model.bean.mine.MineFriendWrapBean;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.util.ContactUtils;
import com.project.huibinzang.util.InputCheck;
import com.project.huibinzang.util.PermissionDeniedAction;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>我的好友Activity中的Presenter
 */

public class MineFriendPresenter extends MineFriendContract.Presenter {

    @Override
    public void loadFriendsFromContacts(Activity context) {
        // checkSelfPermission returns PERMISSION_GRANTED, which is 0, when granted; nothing is
        // requested from the user here.
        boolean openState = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == 0;
        view.showInviteState(openState);
    }

    @Override
    public void inviteFriends(final Activity activity) {
        // The chain is only built until start() runs it; onGranted starts the contact flow, and
        // onDenied hands off to PermissionDeniedAction.
        AndPermission.with(activity)
                .permission(Manifest.permission.READ_CONTACTS)
                .rationale(new Rationale() {

                    @Override
                    public void showRationale(Context context, List<String> list, final RequestExecutor executor) {
                        // The message lists the requested permission names as readable text via
                        // Permission.transformText.
                        new AlertDialog.Builder(context)
                                .setTitle("温馨提示")
                                .setMessage("我们需要" + Permission.transformText(context, list) + "权限才能正常使用该功能")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Abandons the pending permission request.
                                        executor.cancel();
                                    }
                                }).setPositiveButton("好的", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Lets the pending request go on to the system permission prompt.
                                executor.execute();
                            }
                        }).show();
                    }
                }).onGranted(new Action() {

            @Override
            public void onAction(List<String> list) {
                // Parallel lists filled in the same order: phones is the request body, and
                // contactFriends is what the view gets after filtering. Both are final so the
                // nested callbacks can reach them.
                final List<MineFriendBean> contactFriends = new ArrayList<>();
                final List<String> phones = new ArrayList<>();

                ContactUtils.getAllContactMembersAsync(activity, new ContactUtils.OnCompleteListener() {

                    @Override
                    public void setOnCompleteListener(List<ContactMember> list) {
                        for (ContactMember contactMember : list) {
                            String phone = contactMember.getPhone();
                            // replace removes every "+86" in the string, not only a leading one,
                            // and replaceAll drops plain spaces; other separators such as dashes
                            // stay in the number.
                            phone = phone.replace("+86", "").replaceAll(" ", "");
                            System.out.println("===phone:" + phone);
                            // Contacts whose cleaned number fails the check are left out of both
                            // lists.
                            if (InputCheck.isMobileNO(phone)) {
                                phones.add(phone);

                                MineFriendBean contactFriend = new MineFriendBean();
                                contactFriend.setUserName(contactMember.getName());
                                contactFriend.setMobile(phone);
                                contactFriends.add(contactFriend);
                            }
                        }

                        // The request is made inside the contacts callback, so it starts only
                        // after the contact list is delivered. MineFriendPresenter.this is needed
                        // because this here refers to the listener.
                        RetrofitClient.createService(MineService.class)
                                .checkFriendsByMobiles(phones)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseObserver(MineFriendPresenter.this) {

                                    @Override
                                    public void onSuccess(RespBaseBean respBaseBean) {
                                        handleResponse((ObjectResp) respBaseBean);
                                    }

                                    public void handleResponse(ObjectResp<MineFriendWrapBean> objectResp) {
                                        MineFriendWrapBean mineFriendWrapBean = objectResp.getRespData();
                                        List<MineFriendBean> invitationList = mineFriendWrapBean.getInvitationList();
                                        // Drops contacts whose mobile matches an entry in the
                                        // invitation list. After remove(i) the next contact shifts
                                        // into index i, so i-- makes the loop check that slot
                                        // again, and break stops scanning once a match is found.
                                        // Example: contacts A, B, C with only B returned: at i = 1
                                        // B is removed, i drops to 0, the loop's i++ brings it
                                        // back to 1, and C is checked next.
                                        for (int i = 0; i < contactFriends.size(); i++) {
                                            for (MineFriendBean mineFriendBean : invitationList) {
                                                if (contactFriends.get(i).getMobile().equals(mineFriendBean.getMobile())) {
                                                    contactFriends.remove(i);
                                                    i--;
                                                    break;
                                                }
                                            }
                                        }
                                        // The view gets the contacts not in the invitation list
                                        // first, then the invitation list with the server's
                                        // template text.
                                        view.showMineFriends(contactFriends);
                                        view.showFriendSearchResult(invitationList, mineFriendWrapBean.getTemplateContent());

                                    }
                                });
                    }
                });
            }
        }).onDenied(new PermissionDeniedAction(activity)).start();
    }

    /**
     * Only accountId is sent; isFollow is true only for respData 1, and accountId is passed back
     * to showFriendState with it.
     */
    @Override
    public void loadMineFriends(final int accountId, final int type) {
        RetrofitClient.createService(CommonApi.class)
                .followAccount(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {

                    @Override
                    public void onSuccess(RespBaseBean respBaseBean) {
                        handleResponse((CelebrityFocusResp) respBaseBean);
                    }

                    public void handleResponse(CelebrityFocusResp celebrityFocusResp) {
                        boolean isFollow = celebrityFocusResp.getRespData() == 1;
                        view.showFriendState(accountId, isFollow);
                    }
                });
    }

}
