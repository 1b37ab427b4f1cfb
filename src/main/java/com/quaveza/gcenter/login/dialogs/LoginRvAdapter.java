/*
 * Drives a RecyclerView whose rows are login widgets. The current login way picks a row of
 * Common.CONFIG, and each int in that row serves as an item view type and as the key
 * createViewByIndex uses to build a chip view. Switching ways pushes the previous way onto a back
 * stack, which the title bar's back action pops and which the reset methods clear.
 * onBindViewHolder caches the bound input view, privacy checkbox and WeChat view so onActionDone
 * and onCheckedChanged can reach them. notifyDataChange drops those caches before each rebind.
 */
package com.quaveza.gcenter.login.dialogs;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.login.GCLoginManager;
import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.login.chip.ChipAKeyLoginView;
import com.quaveza.gcenter.login.chip.ChipAccountPwdLoginView;
import com.quaveza.gcenter.login.chip.ChipFindPwdView;
import com.quaveza.gcenter.login.chip.ChipHistoryAccountLoginView;
import com.quaveza.gcenter.login.chip.ChipLoginBtnView;
import com.quaveza.gcenter.login.chip.ChipLoginSwitcherView;
import com.quaveza.gcenter.login.chip.ChipLoginTitleBar;
import com.quaveza.gcenter.login.chip.ChipPhoneLoginView;
import com.quaveza.gcenter.login.chip.ChipPrivacyCheckBox;
import com.quaveza.gcenter.login.chip.ChipPrivacyView;
import com.quaveza.gcenter.login.chip.ChipWxLoginView;
import com.quaveza.gcenter.login.common.Common;
import com.quaveza.gcenter.login.helper.GCLoginEventReporter;
import com.quaveza.gcenter.login.helper.LoginHelper;
import com.quaveza.gcenter.login.interfaces.IChipLoginView;
import com.quaveza.gcenter.login.interfaces.IKeyBoardListener;
import com.quaveza.gcenter.login.interfaces.ILoginRvCallback;
import com.quaveza.gcenter.login.interfaces.IOneKeyLoginCallback;

import java.util.Stack;

public class LoginRvAdapter extends RecyclerView.Adapter<LoginRvAdapter.RVHolder> implements
        IKeyBoardListener, CompoundButton.OnCheckedChangeListener {

    private Activity activity;
    /**
     * Index into Common.CONFIG choosing the rows shown; the title bar, the switcher and the
     * checkbox listener also read it.
     */
    private int currentLoginWay;
    /**
     * Ways left behind by setCurrentLoginWay, popped by the title bar's back action and emptied by
     * resetQttLoginWay; while it holds entries, the back icon is shown.
     */
    private Stack<Integer> backStack;
    /**
     * Last bound view of type 1, 3 or 10, the one onActionDone submits; notifyDataChange nulls it
     * so a view from the previous layout is not reused.
     */
    private IChipLoginView iChipLoginView;
    private ChipPrivacyCheckBox privacyCheckBox;
    private ChipWxLoginView wxLoginView;
    private ILoginRvCallback iLoginRvCallback;
    /**
     * Way restored by resetLoginView, already passed through convertOneKeyDefault when no security
     * phone is found.
     */
    private int defaultQttLoginWay;
    /**
     * The row of Common.CONFIG for currentLoginWay; element i is the view type of item i, so its
     * length is the item count.
     */
    private int[] data;

    LoginRvAdapter(Activity activity, int defaultLoginWay, int defaultQttLoginWay, ILoginRvCallback iLoginRvCallback) {
        this.activity = activity;
        backStack = new Stack<>();
        this.iLoginRvCallback = iLoginRvCallback;
        // Out-of-range defaults fall back to way 3 before they are used as indices into
        // Common.CONFIG.
        if (defaultQttLoginWay >= Common.CONFIG.length || defaultQttLoginWay < 0) {
            defaultQttLoginWay = 3;
        }
        if (defaultLoginWay >= Common.CONFIG.length || defaultLoginWay < 0) {
            defaultLoginWay = 3;
        }
        // Without a security phone both defaults are mapped to their fallback ways up front, e.g.
        // a default of 2 becomes 1 and 5 becomes 4.
        SpannableStringBuilder phoneNumber = LoginHelper.getSecurityPhone(activity);
        if (phoneNumber == null){
            this.currentLoginWay = convertOneKeyDefault(defaultLoginWay);
            this.defaultQttLoginWay = convertOneKeyDefault(defaultQttLoginWay);
        }else {
            this.currentLoginWay = defaultLoginWay;
            this.defaultQttLoginWay = defaultQttLoginWay;
        }
        data = Common.CONFIG[this.currentLoginWay];
    }

    /**
     * 将一键登录下对应的默认值转换为类型值, 内部一键登录发生错误的时候可以不用拿到外面的 type
     */
    private int convertOneKeyDefault(int defaultLoginWay) {
        // Ways with no mapping pass through unchanged: 17 maps to 9, while 3 stays 3.
        int tempWay = defaultLoginWay;
        if (defaultLoginWay == 2) {
            tempWay = 1;
        } else if (defaultLoginWay == 5) {
            tempWay = 4;
        } else if (defaultLoginWay == 6) {
            tempWay = 9;
        } else if (defaultLoginWay == 8) {
            tempWay = 10;
        } else if (defaultLoginWay >= 15 && defaultLoginWay <= 20) {
            tempWay = 9;
        }
        return tempWay;
    }

    /**
     * 设置当前需要展示的方式
     */
    void setCurrentLoginWay(int currentLoginWay) {
        if (currentLoginWay >= Common.CONFIG.length || currentLoginWay < 0) {
            currentLoginWay = 3;
        }
        // Asking for the way already shown does nothing, so no duplicate is pushed and no rebind
        // happens.
        if (currentLoginWay != this.currentLoginWay) {
            // The old way is pushed before being overwritten so the back action can return to it.
            backStack.push(this.currentLoginWay);
            this.currentLoginWay = currentLoginWay;
            data = Common.CONFIG[this.currentLoginWay];
            notifyDataChange();
        }
    }

    /**
     * 重置 gc_login_way
     */
    void resetQttLoginWay(int defaultQttLoginWay) {
        if (defaultQttLoginWay >= Common.CONFIG.length || defaultQttLoginWay < 0) {
            defaultQttLoginWay = 3;
        }
        // History is cleared only when the way really changes; resetting to the way already shown
        // keeps the back stack as it is.
        if (defaultQttLoginWay != currentLoginWay){
            // Emptying the stack makes the new way a root, so the rebound title bar hides its back
            // icon.
            backStack.clear();
            currentLoginWay = defaultQttLoginWay;
            data = Common.CONFIG[currentLoginWay];
            notifyDataChange();
        }
    }

    private void doBackStack() {
        if (backStack.size() > 0) {
            // The popped way is not pushed again, so repeated back actions walk down the history
            // one entry at a time.
            int tempWay = backStack.pop();
            if (tempWay >= Common.CONFIG.length || tempWay < 0) {
                tempWay = 3;
            }
            // If the popped way equals the current one, the entry is used up without a rebind.
            if (currentLoginWay != tempWay) {
                currentLoginWay = tempWay;
                data = Common.CONFIG[currentLoginWay];
                notifyDataChange();
            }
        }
    }

    public void resetLoginView() {
        // Returns to the constructor's default way and drops all history.
        resetQttLoginWay(defaultQttLoginWay);
    }

    private void resetTempValueHolder() {
        // These point at views of the layout being replaced; binding the new layout fills them
        // again.
        iChipLoginView = null;
        privacyCheckBox = null;
        wxLoginView = null;
    }

    int getCurrentLoginWay() {
        return currentLoginWay;
    }

    @NonNull
    @Override
    public RVHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemViewType) {
        // itemViewType is a value from data, so the chip built matches the type that
        // getItemViewType reported for that position.
        View view = createViewByIndex(activity, itemViewType);
        return new RVHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RVHolder rvHolder, int index) {
        // Switches on the view type, not the position; each bind caches the view later actions
        // need and reports a page-show event, so events repeat whenever a row is bound again.
        switch (rvHolder.getItemViewType()) {
            case -1:
                ChipLoginTitleBar titleBar = (ChipLoginTitleBar) rvHolder.itemView;
                // Ways 3 and 12 take their titles from string resources, other ways inside
                // Common.LOGIN_TITLE use its entry, and ways past its length get the literal
                // fallback title.
                if (currentLoginWay >= 0 && currentLoginWay < Common.LOGIN_TITLE.length){
                    if (currentLoginWay == 3){
                        titleBar.setTitle(String.valueOf(activity.getResources().getText(R.string.gc_login_account)));
                    }else if (currentLoginWay == 12){
                        titleBar.setTitle(String.valueOf(activity.getResources().getText(R.string.gc_login_existing_account)));
                    }else {
                        titleBar.setTitle(Common.LOGIN_TITLE[currentLoginWay]);
                    }
                }else {
                    titleBar.setTitle("注册登录");
                }
                // The back icon appears only while there is a way to pop.
                titleBar.setBackIconVisible(backStack.size() > 0);
                break;
            case 1:
                if (rvHolder.itemView instanceof IChipLoginView) {
                    iChipLoginView = (IChipLoginView) rvHolder.itemView;
                }
                GCLoginEventReporter.phoneLoginPageShow();
                break;
            case 2:
                GCLoginEventReporter.fastButtonShow();
                break;
            case 3:
                if (rvHolder.itemView instanceof IChipLoginView) {
                    iChipLoginView = (IChipLoginView) rvHolder.itemView;
                }
                GCLoginEventReporter.fastRegisterPageShow();
                break;
            case 4:
                if (rvHolder.itemView instanceof ChipPrivacyCheckBox) {
                    privacyCheckBox = (ChipPrivacyCheckBox) rvHolder.itemView;
                }
                break;
            case -3:
            case -2:
            case 0:
                // Types 0, -2 and -3 all share the WeChat view, whose counter state
                // onCheckedChanged updates.
                wxLoginView = (ChipWxLoginView) rvHolder.itemView;
                GCLoginEventReporter.wxButtonShow();
                break;
            case 7:
                ChipLoginSwitcherView switcherView = (ChipLoginSwitcherView) rvHolder.itemView;
                // Way 8 gives type 1 and way 10 gives type 2; ways 15 to 20 give 3 to 8, e.g. way
                // 17 gives 17 + 3 - 15 = 5. Any other way keeps 0 and reports the WeChat button as
                // shown.
                int switcherType = 0;
                if (currentLoginWay == 8) {
                    switcherType = 1;
                } else if (currentLoginWay == 10) {
                    switcherType = 2;
                } else if (currentLoginWay >= 15 && currentLoginWay <= 20) {
                    switcherType = currentLoginWay + 3 - 15;
                }else {
                    GCLoginEventReporter.wxButtonShow();
                }
                switcherView.setType(switcherType);
                break;
            case 9:
                GCLoginEventReporter.existAccountPageShow();
                break;
            case 10:
                if (rvHolder.itemView instanceof IChipLoginView) {
                    iChipLoginView = (IChipLoginView) rvHolder.itemView;
                }
                GCLoginEventReporter.pwdLoginPageShow();
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    @Override
    public int getItemViewType(int position) {
        return data[position];
    }

    @Override
    public void onActionDone() {
        // Login runs only when the layout holds an input row (type 3, 1 or 10) and that view has
        // been bound.
        if (data == null ||
                (!contain(data, 3) && !contain(data, 1) &&
                        !contain(data, 10)) || iChipLoginView == null) {
            return;
        }
        // An unchecked privacy box blocks login with a toast; if the layout has a type 4 row that
        // is not yet bound, login is not blocked.
        if (contain(data, 4) && privacyCheckBox != null && !privacyCheckBox.getCheckState()) {
            GCViewTools.toast(activity, R.string.gc_login_protocol_check);
            return;
        }
        iChipLoginView.doLogin();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only ways 13 and 14 tie the privacy checkbox to the WeChat view's counter state.
        if ((currentLoginWay == 13 || currentLoginWay == 14) && wxLoginView != null) {
            wxLoginView.setCounterState(isChecked);
        }
    }

    public void notifyDataChange() {
        // Caches are cleared before notifyDataSetChanged so the binds it triggers fill them from
        // the new layout only.
        resetTempValueHolder();
        notifyDataSetChanged();
    }

    /**
     * Builds the chip view for one view type and wires its callbacks back into this adapter; types
     * with no case return null.
     */
    private View createViewByIndex(final Context context, int index) {
        View view = null;
        switch (index) {
            case -1:
                ChipLoginTitleBar titleBar = new ChipLoginTitleBar(context);
                titleBar.setOnClickListener(new ChipLoginTitleBar.OnClickListener() {
                    @Override
                    public void onBack() {
                        doBackStack();
                    }

                    @Override
                    public void onClose() {
                        iLoginRvCallback.onClose();
                    }
                });
                view = titleBar;
                break;
            case 1:
                ChipPhoneLoginView phoneLoginView = new ChipPhoneLoginView(context);
                // The keyboard's done action on this input ends up in onActionDone.
                phoneLoginView.setKeyBoardListener(LoginRvAdapter.this);
                view = phoneLoginView;
                break;
            case 2:
                ChipAKeyLoginView oneKeyView = new ChipAKeyLoginView(context);
                oneKeyView.setCallback(new IOneKeyLoginCallback() {
                    @Override
                    public void onOneKeyLoginFail() {
                        // A failed one-key login shows the fallback of the current way and pushes
                        // the current way so back returns to it, e.g. way 5 becomes 4.
                        int defaultWay = convertOneKeyDefault(currentLoginWay);
                        setCurrentLoginWay(defaultWay);
                    }
                });
                view = oneKeyView;
                break;
            case 3:
                ChipAccountPwdLoginView accountPwdLoginView = new ChipAccountPwdLoginView(context, false);
                accountPwdLoginView.setKeyBoardListener(LoginRvAdapter.this);
                view = accountPwdLoginView;
                break;
            case 4:
                ChipPrivacyCheckBox privacyCheckBox = new ChipPrivacyCheckBox(context);
                // The adapter listens to the checkbox itself, so onCheckedChanged sees every
                // toggle.
                privacyCheckBox.setOnCheckedChangeListener(this);
                view = privacyCheckBox;
                break;
            case 5:
                ChipLoginBtnView btnView = new ChipLoginBtnView(context);
                btnView.setOnBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button goes through the same input and privacy checks as the
                        // keyboard's done action.
                        onActionDone();
                    }
                });
                view = btnView;
                break;
            case 6:
                view = new ChipPrivacyView(context);
                break;
            case 7:
                ChipLoginSwitcherView switcherView = new ChipLoginSwitcherView(activity);
                switcherView.setSwitchListener(new ChipLoginSwitcherView.SwitchListener() {
                    @Override
                    public void switcherToAccountLogin() {
                        // Both switcher moves go through setCurrentLoginWay, so the way left
                        // behind is pushed and back returns to it.
                        setCurrentLoginWay(3);
                    }

                    @Override
                    public void switcherToPhoneCodeLogin() {
                        setCurrentLoginWay(9);
                    }
                });
                view = switcherView;
                break;
            case 8:
                view = new ChipFindPwdView(context, new ChipFindPwdView.IChipFindPwdListener() {
                    @Override
                    public void onFindPwdClick() {
                        GCLoginManager.get().doFindPwd();
                    }

                    @Override
                    public void onRegisterClick() {
                        // Register goes to way 9 when the default is 11 and to the default
                        // otherwise; both clear the history.
                        if (defaultQttLoginWay == 11) {
                            resetQttLoginWay(9);
                        } else {
                            resetQttLoginWay(defaultQttLoginWay);
                        }
                    }
                });
                break;
            case 0:
            case -3:
            case -2:
                // The type is passed on so one class can serve all three WeChat types.
                view = new ChipWxLoginView(context, index);
                break;
            case 9:
                view = new ChipHistoryAccountLoginView(context, new ChipHistoryAccountLoginView.IHistoryViewCallback() {
                    @Override
                    public void onHistoryAccountLoginFail(String account) {
                        // A failed history login shows way 11 as a new root with no back history.
                        resetQttLoginWay(11);
                    }

                    @Override
                    public void onHistoryAccountOtherLogin() {
                        resetLoginView();
                    }
                });
                break;
            case 10:
                ChipAccountPwdLoginView phoneAccountPwdLoginView = new ChipAccountPwdLoginView(context, true);
                phoneAccountPwdLoginView.setKeyBoardListener(LoginRvAdapter.this);
                view = phoneAccountPwdLoginView;
                break;
            default:
                break;
        }
        return view;
    }

    public boolean isPrivacyChecked() {
        // Returns true when no checkbox is bound, e.g. in a layout with no type 4 row.
        return privacyCheckBox != null ? privacyCheckBox.getCheckState() : true;
    }

    public void release() {
        // Only the WeChat view cached by the latest bind is released.
        if (wxLoginView != null) {
            wxLoginView.release();
        }
    }

    /**
     * 判断 index 是否存在在 data 中
     */
    private static boolean contain(int[] data, int index) {
        // Linear scan; a null array counts as not containing the value.
        if (data != null) {
            for (int d : data) {
                if (d == index) {
                    return true;
                }
            }
        }
        return false;
    }

    static class RVHolder extends RecyclerView.ViewHolder {
        RVHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
