/*
 * Queues tip dialogs so one shows at a time, except push dialogs, which show at once. Callers
 * register Builders with addWindow. enableWindow then builds the dialog for a priority, shows or
 * queues it in mDialogFragmentList, and hooks its dismiss to drop the queue head and, for most
 * priorities, call showNext. showNext shows the new head; once the queue is empty it clears the
 * registered builders, so isBuilders reports false again. Both lists belong to the single instance
 * from getInstance.
 */
package com.ralvovel.common.utils;

import androidx.fragment.app.FragmentManager;

import com.ralvovel.common.base.BaseDialogFragment;
import com.ralvovel.common.dialog.PublicTipsDialogFragment;

import java.util.LinkedList;

/**
 * dialog 队列显示
 * 使用前请调用addWindow()
 * 触发时使用enableWindow()
 * 重复触发请使用isBuilders
 *
 */
public class DialogTaskManager {
    private static DialogTaskManager mDialogTaskManager = null;
    /**
     * Registered builders, searched by getPriority; the first match for a priority wins.
     */
    LinkedList<PublicTipsDialogFragment.Builders> builders;
    /**
     * Built dialogs. The head is treated as the one on screen, because every dismiss removes the
     * head.
     */
    LinkedList<PublicTipsDialogFragment> mDialogFragmentList;

    public DialogTaskManager() {
        if (builders == null)
            builders = new LinkedList<>();
        if (mDialogFragmentList == null)
            mDialogFragmentList = new LinkedList<>();
    }


    public static DialogTaskManager getInstance() {
        if (mDialogTaskManager == null) {
            synchronized (DialogTaskManager.class) {
                if (mDialogTaskManager == null) {
                    mDialogTaskManager = new DialogTaskManager();
                }
            }
        }
        return mDialogTaskManager;
    }

    private PublicTipsDialogFragment.Builders getTargetBuilder(int priority) {
        if (builders != null) {
            for (int i = 0; i < builders.size(); i++) {
                PublicTipsDialogFragment.Builders item = builders.get(i);
                if (item != null)
                    if (item.getPriority() == priority)
                        return item;
            }
        }
        return null;
    }

    public static final int PUSH_PRIORITY = 1;//优先级
    public static final int PUSH_SETTING_PRIORITY = 2;//优先级
    public static final int BACK_UP_PRIORITY = 3;//优先级
    public static final int UPDATE_PRIORITY = 4;//优先级
    public static final int OTHER_PRIORITY = 5;//优先级

    public synchronized DialogTaskManager addWindow(PublicTipsDialogFragment.Builders builders) {
        this.builders.add(builders);
        return this;
    }

    public synchronized DialogTaskManager addWindow(int priority, PublicTipsDialogFragment.Builders builders) {
        // The int is a list position passed to LinkedList.add, not matched against getPriority. It
        // must be between 0 and the current size, or add throws IndexOutOfBoundsException.
        this.builders.add(priority, builders);
        return this;
    }

    public synchronized void enableWindow(FragmentManager fragmentManager, String tag, int priority) {
        PublicTipsDialogFragment.Builders builders = getTargetBuilder(priority);
        if (builders == null)
            return;
        BaseDialogFragment dialogFragment = builders.setPublicTipsDismiss(() -> {
            // Closing the push-settings dialog drops the head but does not move the queue on.
            if (priority == PUSH_SETTING_PRIORITY) {//设置完推送通知权限 关闭即销毁
                if (mDialogFragmentList.size() > 0)
                    mDialogFragmentList.removeFirst();
            } else {//其他权限请求
                if (mDialogFragmentList.size() > 0)
                    mDialogFragmentList.removeFirst();
                showNext(fragmentManager, tag);
            }
        }).build();

        // A push dialog goes to the head even while another shows. When it is dismissed, it is
        // removed, and showNext finds the earlier dialog still showing and returns.
        if (mDialogFragmentList.size() <= 0 || priority == PUSH_PRIORITY) {//当前第一个或推送窗口直接显示
            dialogFragment.show(fragmentManager, tag);
        }
        //插入队列
        if (priority == PUSH_PRIORITY) {
            ((LinkedList) mDialogFragmentList).add(0, dialogFragment);
        } else {
            ((LinkedList) mDialogFragmentList).add(dialogFragment);
        }
    }

    /**
     * 是否已添加该优先级的窗口
     */
    public boolean isBuilders(int priority) {
        if (builders != null && builders.size() > 0) {
            for (int i = 0; i < builders.size(); i++) {
                PublicTipsDialogFragment.Builders item = builders.get(i);
                if (item != null)
                    if (item.getPriority() == priority)
                        return true;
            }
        }
        return false;
    }


    public synchronized void showNext(FragmentManager fragmentManager, String tag) {
        try {
            if (mDialogFragmentList.size() <= 0) {
                if (builders != null)
                    builders.clear();
                return;
            }
            PublicTipsDialogFragment dialogFragment = mDialogFragmentList.get(0);
            // Returns early when the head is already visible, as after a push dialog on top of it
            // is dismissed.
            if (dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing())
                return;
            dialogFragment.show(fragmentManager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            // A dialog whose show throws is dropped and the next one is tried, so one failure does
            // not stall the queue.
            if (mDialogFragmentList.size() > 0) {
                mDialogFragmentList.removeFirst();
                showNext(fragmentManager, tag);
            }
        }
    }
}
