/*
 * Shows a dialog with a welfare image whose tap areas trigger actions. Callers pass the data
 * through showWelfare, which stores the WelfareInfo before showing. onCreateView binds
 * mWelfareCover, and onViewCreated then wires the action and close areas and loads the image, so
 * the info must be set before the view is created. An action tap opens the welfare link through
 * LinkRouter; when that returns false, the login screen starts and the dialog stays open.
 */
package dmw.xsdq.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetor.app.widget.AreaClickView;

import core.shared.base.util.ViewUtils;

import core.data.remote.model.WelfareInfo;
import core.link.action.router.LinkRouter;

import dmw.xsdq.app.R;
import dmw.xsdq.app.ui.authorization.LoginActivity;

public class WelfareDialog extends DialogFragment {
  /**
   * When null, the cover gets neither a click listener nor an image.
   */
  public WelfareInfo welfare;
  
  @BindView(R.id.dialog_welfare_cover)
  public AreaClickView mWelfareCover;
  
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = new Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
    // Touching outside the window cancels the dialog.
    dialog.setCanceledOnTouchOutside(true);
    return dialog;
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_main_welfare, container, false);
    // Binding here fills mWelfareCover before onViewCreated reads it.
    ButterKnife.bind(this, view);
    return view;
  }
  
  @Override
  public void onStart() {
    super.onStart();
    int widthPixels = (requireContext().getResources().getDisplayMetrics()).widthPixels;
    // Width is 75.2% of the screen, e.g. 1080 px gives (int) 812.16 = 812 px; -2 is WRAP_CONTENT
    // for the height.
    getDialog().getWindow().setLayout((int)(widthPixels * 0.752), -2);
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (this.welfare != null) {
      // The listener is registered together with the welfare's action and close areas;
      // onOtherClick does nothing.
      this.mWelfareCover.setOnAreaClickListener(new AreaClickView.OnAreaClickListener() {
            @Override
            public void onOtherClick() {}
            
            @Override
            public void onActionClick() {
              // Opens the welfare link, or asks the user to log in first
              if (new LinkRouter().open(requireContext(), welfare.link)) {
                // Reports the click under "main" with the welfare id as a string, then closes the
                // dialog.
                stats.event.log.api.EventTracker.reportClick("main", "" + welfare.id);
                dismiss();
              } else {
                Context context = getContext();
                int requestCode = LoginActivity.REQUEST_CODE;
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
              }
            }
            
            @Override
            public void onCloseClick() {
              dismiss();
            }
          }, this.welfare.actionArea, this.welfare.closeArea);
      // Loads the welfare image into the cover, showing place_holder_grey until it arrives.
      ViewUtils.with(requireContext()).load(this.welfare.image).placeholder(R.drawable.place_holder_grey).into(this.mWelfareCover);
    } 
  }
  
  /**
   * Stores the info first so onViewCreated can use it, then shows under the tag welfare_dialog.
   */
  public void showWelfare(FragmentManager manager, WelfareInfo welfare) {
    this.welfare = welfare;
    super.show(manager, "welfare_dialog");
  }
}
