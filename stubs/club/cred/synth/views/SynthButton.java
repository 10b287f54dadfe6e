// Stand-in for club.cred.synth.views.SynthButton (CRED's Synth neumorphic UI library): not served by
// any registry at a version with this API. A plain AppCompatButton, so the dialogs' buttons show
// their text and take clicks; the neumorphic drawing is left out.
package club.cred.synth.views;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

public class SynthButton extends AppCompatButton {
  public SynthButton(Context context) {
    super(context);
  }

  public SynthButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SynthButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
