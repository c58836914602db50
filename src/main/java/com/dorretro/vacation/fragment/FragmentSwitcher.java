/*
 * Keeps one process-wide switcher that, when first built, adds four tab fragments to a container
 * in a single transaction. After that it shows one tab at a time by committing a hide of every
 * fragment and then a separate show of the chosen one. getInstance ignores its arguments once an
 * instance exists, and the instance lives until release() clears it.
 */
package com.dorretro.vacation.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentSwitcher {
  private static FragmentSwitcher instance;
  public HomeFragment homeFragment = new HomeFragment();
  private int containerId;
  private ArrayList<Fragment> fragments;
  private FragmentManager fragmentManager;
  private FragmentSwitcher(FragmentActivity activity, int containerId) {
    this.containerId = containerId;
    fragmentManager = activity.getSupportFragmentManager();

    initFragments();
  }

  public static FragmentSwitcher getInstance(FragmentActivity activity, int containerId) {
    if (instance == null) {
      instance = new FragmentSwitcher(activity, containerId);
    }
    return instance;
  }

  private void initFragments() {
    fragments = new ArrayList<>();
    fragments.add(homeFragment);
    fragments.add(new RecommendFragment());
    fragments.add(new PointMallFragment());
    fragments.add(new UserFragment());

    FragmentTransaction transaction = fragmentManager.beginTransaction();
    for (Fragment fragment : fragments) {
      transaction.add(containerId, fragment);
    }
    transaction.commit();
  }

  /**
   * The index follows insertion order: 0 is home, 1 recommend, 2 point mall and 3 user. Any other
   * index throws IndexOutOfBoundsException after the hide transaction has already been committed.
   */
  public void showFragment(int index) {
    hideFragments();
    Fragment fragment = fragments.get(index);
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.show(fragment);
    transaction.commit();
  }

  public void hideFragments() {
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    for (Fragment fragment : fragments) {
      if (fragment != null) {
        transaction.hide(fragment);
      }
    }
    transaction.commit();
  }

  /**
   * This only drops the static reference, so the next getInstance builds four new fragments. The
   * old fragments stay added to their manager.
   */
  public void release() {
    instance = null;
  }

}
