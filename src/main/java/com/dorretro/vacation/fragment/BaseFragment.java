/*
 * Base for the app's fragments: it stores the host as a MainActivity in onCreate, so subclasses
 * and openActivity share one reference.
 */
package com.dorretro.vacation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dorretro.vacation.activity.MainActivity;

public class BaseFragment extends Fragment {

  protected MainActivity activity;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This throws ClassCastException under any other host, and activity stays null until onCreate
    // has run.
    activity = (MainActivity) getActivity();
  }

  protected void openActivity(Class<? extends Activity> cls) {
    Intent intent = new Intent(activity, cls);
    startActivity(intent);
  }

}
