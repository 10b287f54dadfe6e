// Stand-in for club.cred.synth.views.PitView (CRED's Synth neumorphic UI library): not served by any
// registry at a version with this API. A clickable FrameLayout holding the connect switch; the
// neumorphic "pit" drawing is left out.
package club.cred.synth.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PitView extends FrameLayout {
  public PitView(Context context) {
    this(context, null);
  }

  public PitView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PitView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setClickable(true);
  }
}
