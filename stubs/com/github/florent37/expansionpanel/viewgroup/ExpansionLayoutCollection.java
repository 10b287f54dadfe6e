// Stand-in for com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection (florent37's
// ExpansionPanel library): not served by any registry at a version with this API. Groups
// ExpansionLayouts; with openOnlyOne(true), expanding one collapses the others.
package com.github.florent37.expansionpanel.viewgroup;

import com.github.florent37.expansionpanel.ExpansionLayout;
import java.util.ArrayList;
import java.util.List;

public class ExpansionLayoutCollection {
  private final List<ExpansionLayout> layouts = new ArrayList<>();
  private boolean openOnlyOne;

  private final ExpansionLayout.Listener listener = (layout, expanded) -> {
    if (!expanded || !openOnlyOne) return;
    for (ExpansionLayout other : new ArrayList<>(layouts)) {
      if (other != layout && other.isExpanded()) other.collapse(true);
    }
  };

  /** Adding a layout already in the collection (a rebound row) changes nothing. */
  public ExpansionLayoutCollection add(ExpansionLayout layout) {
    if (layout != null && !layouts.contains(layout)) {
      layouts.add(layout);
      layout.addListener(listener);
    }
    return this;
  }

  public ExpansionLayoutCollection openOnlyOne(boolean only) {
    this.openOnlyOne = only;
    return this;
  }
}
