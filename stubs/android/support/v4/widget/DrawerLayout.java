// Stand-in for the support library's DrawerLayout: a FrameLayout whose children with a
// layout_gravity are drawers, hidden until opened, drawn over the content.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		a(false);
	}

	/** The drawer at that gravity, or null. */
	public View a(int gravity) {
		for (int i = 0; i < getChildCount(); i++) {
			int childGravity = ((LayoutParams) getChildAt(i).getLayoutParams()).gravity;
			if (childGravity != LayoutParams.UNSPECIFIED_GRAVITY && side(childGravity) == side(gravity)) {
				return getChildAt(i);
			}
		}
		return null;
	}

	private int side(int gravity) {
		return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
	}

	public void a(boolean animate) {
		for (int i = 0; i < getChildCount(); i++) {
			if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY) {
				getChildAt(i).setVisibility(GONE);
			}
		}
	}

	public void e(View drawer) {
		drawer.setVisibility(VISIBLE);
	}

	public static String b(int gravity) {
		return (gravity & Gravity.START) == Gravity.START ? "START" : Integer.toHexString(gravity);
	}
}
