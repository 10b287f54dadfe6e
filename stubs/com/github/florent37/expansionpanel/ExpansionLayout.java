// Stand-in for com.github.florent37.expansionpanel.ExpansionLayout (florent37's ExpansionPanel
// library): not served by any registry at a version with this API. A FrameLayout that shows its
// children when expanded and hides them (GONE) when collapsed; it starts collapsed. Changes are
// immediate: the animated flag is accepted but nothing is animated.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class ExpansionLayout extends FrameLayout {
  /** Hears every change of the expanded state. */
  public interface Listener {
    void onExpansionChanged(ExpansionLayout layout, boolean expanded);
  }

  private final List<Listener> listeners = new ArrayList<>();
  private boolean expanded;

  public ExpansionLayout(Context context) {
    super(context);
  }

  /**
   * The attributes go only to FrameLayout. The library's ExpansionLayout reads expansion_expanded
   * from them to start expanded, but this stub always starts collapsed.
   */
  public ExpansionLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ExpansionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    super.addView(child, index, params);
    child.setVisibility(expanded ? VISIBLE : GONE);
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void toggle(boolean animated) {
    if (expanded) {
      collapse(animated);
    } else {
      expand(animated);
    }
  }

  public void expand(boolean animated) {
    setExpanded(true);
  }

  public void collapse(boolean animated) {
    setExpanded(false);
  }

  public void addListener(Listener listener) {
    if (listener != null && !listeners.contains(listener)) listeners.add(listener);
  }

  public void removeListener(Listener listener) {
    listeners.remove(listener);
  }

  private void setExpanded(boolean value) {
    if (expanded == value) return;
    expanded = value;
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setVisibility(value ? VISIBLE : GONE);
    }
    requestLayout();
    for (Listener listener : new ArrayList<>(listeners)) {
      listener.onExpansionChanged(this, value);
    }
  }
}
