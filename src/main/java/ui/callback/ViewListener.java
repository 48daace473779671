package ui.callback;

import android.view.View;

/**
 * The call back for view is attached or detached form parent view.
 */
public interface ViewListener {

	/**
	 * The call back for view is attached form parent view
	 * @param parentView Attached from parent view
	 */
	void onViewAttached(View parentView);

	/**
	 * The call back for view is detached form parent view.
	 * @param parentView Detached from parent view
	 */
	void onViewDetached(View parentView);
}
