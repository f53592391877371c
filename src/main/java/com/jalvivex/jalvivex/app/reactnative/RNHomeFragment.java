package com.jalvivex.jalvivex.app.reactnative;

import androidx.annotation.NonNull;

/**
 * Hosts the HomeScreen React component in a child fragment, the way RNArticleHubFragment hosts the
 * article hub, and remounts it whenever the hosting activity's country observable reports a change.
 */
public class RNHomeFragment extends RNArticleHubFragment {

  @NonNull
  public static RNHomeFragment newInstance() {
    return new RNHomeFragment();
  }

  @Override
  protected String componentName() {
    return "HomeScreen";
  }

  @Override
  protected int containerId() {
    // Must differ from the other hosts' container ids, so each child fragment gets its own
    // container.
    return 0x51484D46;
  }

  @Override
  protected String childTag() {
    // Tag of the child fragment, distinct for each host screen.
    return "rn_child_home";
  }
}
