/*
 * Serves a fixed list of fragments as pages, one per position. destroyItem has an empty body and
 * skips the superclass call, so pages scrolled away stay attached.
 */
package com.tortato.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentMeOrderAdapter extends FragmentPagerAdapter {
	/**
	 * This starting list is replaced by the constructor argument.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();

	public FragmentMeOrderAdapter(List<Fragment> fragments,FragmentManager fm) {
		super(fm);
		this.fragments=fragments;
	}
	//销毁position位置的界面
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}
	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}


}
