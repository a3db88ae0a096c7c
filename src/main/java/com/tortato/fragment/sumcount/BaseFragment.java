/*
 * Gives pager fragments a visibility flag: each user-visible hint change sets userVisible, then
 * calls onUserVisible, which runs loadData by default, or onUserHidden.
 */
package com.tortato.fragment.sumcount;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
	protected boolean userVisible; // 当前Fragment是否可见
	
	protected abstract void loadData();
	protected void onUserVisible()
    {
        loadData();
    }
	protected void onUserHidden() {} 
	
	 /**
     * 当ViewPager切换当前Fragment时调用该方法
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint())
        {
            // Set before onUserVisible so that loadData sees the new value.
            userVisible = true;
            onUserVisible();
        }
        else
        {
            userVisible = false;
            onUserHidden();
        }
    }
}
