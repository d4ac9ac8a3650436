/*
 * Binds the user info screen: avatar images, nickname, user id, membership, mobile and email rows,
 * and the group containers. bind walks eighteen ids in a fixed order and throws a
 * NullPointerException naming the first one whose lookup returns null. Five of them (copy icon,
 * bind-other label, avatar arrow, email label, reset-pass label) must be present but are not
 * stored. The five getters return the same objects as the fields with matching names, so either
 * route reaches one view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.R;
import ui.RootViewHolder;
import util.ViewFinder;

public final class UserInfoBinding implements RootViewHolder {
  public final ConstraintLayout rootView;

  public final CircleImageView curLoginImage;

  public final ConstraintLayout userBindOtherPassGroup;

  public final ConstraintLayout userIdGroup;

  public final CircleImageView userInfoAvatar;

  public final TextView userInfoChangeUser;

  public final TextView userInfoEmailState;

  public final TextView userInfoExpireTime;

  public final TextView userInfoMobile;

  public final AppCompatImageView userInfoMobileArrow;

  public final ConstraintLayout userInfoMobileGroup;

  public final TextView userInfoNickName;

  public final ConstraintLayout userInfoResetEmailPassGroup;

  public final TextView userInfoUserId;

  /**
   * Arguments are positional, with six TextView, four ConstraintLayout and two CircleImageView
   * parameters. A swap between two parameters of the same type compiles but binds the wrong view
   * to a field.
   */
  public UserInfoBinding(ConstraintLayout rootView,
      CircleImageView curLoginImage,
      ConstraintLayout userBindOtherPassGroup, ConstraintLayout userIdGroup,
      CircleImageView userInfoAvatar, TextView userInfoChangeUser,
      TextView userInfoEmailState, TextView userInfoExpireTime,
      TextView userInfoMobile, AppCompatImageView userInfoMobileArrow,
      ConstraintLayout userInfoMobileGroup, TextView userInfoNickName,
      ConstraintLayout userInfoResetEmailPassGroup, TextView userInfoUserId) {
    this.rootView = rootView;
    this.curLoginImage = curLoginImage;
    this.userBindOtherPassGroup = userBindOtherPassGroup;
    this.userIdGroup = userIdGroup;
    this.userInfoAvatar = userInfoAvatar;
    this.userInfoChangeUser = userInfoChangeUser;
    this.userInfoEmailState = userInfoEmailState;
    this.userInfoExpireTime = userInfoExpireTime;
    this.userInfoMobile = userInfoMobile;
    this.userInfoMobileArrow = userInfoMobileArrow;
    this.userInfoMobileGroup = userInfoMobileGroup;
    this.userInfoNickName = userInfoNickName;
    this.userInfoResetEmailPassGroup = userInfoResetEmailPassGroup;
    this.userInfoUserId = userInfoUserId;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** The user id label; the user info screen reads it under this shorter name. */
  public TextView getUserId() {
    return userInfoUserId;
  }

  /** The membership label (normal or VIP). */
  public TextView getExpireTime() {
    return userInfoExpireTime;
  }

  /** The bound mobile number, or the not-bound hint. */
  public TextView getMobile() {
    return userInfoMobile;
  }

  /** The arrow shown beside the mobile row while no number is bound. */
  public AppCompatImageView getMobileArrow() {
    return userInfoMobileArrow;
  }

  /** The bound email, or the to-bind hint. */
  public TextView getEmailState() {
    return userInfoEmailState;
  }

  @NonNull
  public static UserInfoBinding bind(@NonNull View rootView) {
    // Reassigned before each of the eighteen lookups, so after a break it holds the id that was
    // not found.
    int id;
    missingId: {
      // copy_icon is checked first, so a layout missing it reports that id even when later ids are
      // also absent.
      id = R.id.copy_icon;
      AppCompatImageView copyIcon = (AppCompatImageView) ViewFinder.findChild(R.id.copy_icon, rootView);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.cur_login_image;
      CircleImageView curLoginImage = (CircleImageView) ViewFinder.findChild(R.id.cur_login_image, rootView);
      if (curLoginImage == null) {
        break missingId;
      }

      // This AppCompatTextView, and the ones under user_info_email and user_info_reset_pass, are
      // checked for presence only; the constructor receives none of them.
      id = R.id.user_bind_other_pass;
      AppCompatTextView userBindOtherPass = (AppCompatTextView) ViewFinder.findChild(R.id.user_bind_other_pass, rootView);
      if (userBindOtherPass == null) {
        break missingId;
      }

      id = R.id.user_bind_other_pass_group;
      ConstraintLayout userBindOtherPassGroup = (ConstraintLayout) ViewFinder.findChild(R.id.user_bind_other_pass_group, rootView);
      if (userBindOtherPassGroup == null) {
        break missingId;
      }

      id = R.id.user_id_group;
      ConstraintLayout userIdGroup = (ConstraintLayout) ViewFinder.findChild(R.id.user_id_group, rootView);
      if (userIdGroup == null) {
        break missingId;
      }

      id = R.id.user_info_avatar;
      CircleImageView userInfoAvatar = (CircleImageView) ViewFinder.findChild(R.id.user_info_avatar, rootView);
      if (userInfoAvatar == null) {
        break missingId;
      }

      // The avatar arrow is required like the rest but has no field, unlike the mobile arrow,
      // which is exposed through getMobileArrow.
      id = R.id.user_info_avatar_arrow;
      AppCompatImageView userInfoAvatarArrow = (AppCompatImageView) ViewFinder.findChild(R.id.user_info_avatar_arrow, rootView);
      if (userInfoAvatarArrow == null) {
        break missingId;
      }

      id = R.id.user_info_change_user;
      TextView userInfoChangeUser = (TextView) ViewFinder.findChild(R.id.user_info_change_user, rootView);
      if (userInfoChangeUser == null) {
        break missingId;
      }

      id = R.id.user_info_email;
      AppCompatTextView userInfoEmail = (AppCompatTextView) ViewFinder.findChild(R.id.user_info_email, rootView);
      if (userInfoEmail == null) {
        break missingId;
      }

      id = R.id.user_info_email_state;
      TextView userInfoEmailState = (TextView) ViewFinder.findChild(R.id.user_info_email_state, rootView);
      if (userInfoEmailState == null) {
        break missingId;
      }

      id = R.id.user_info_expire_time;
      TextView userInfoExpireTime = (TextView) ViewFinder.findChild(R.id.user_info_expire_time, rootView);
      if (userInfoExpireTime == null) {
        break missingId;
      }

      id = R.id.user_info_mobile;
      TextView userInfoMobile = (TextView) ViewFinder.findChild(R.id.user_info_mobile, rootView);
      if (userInfoMobile == null) {
        break missingId;
      }

      id = R.id.user_info_mobile_arrow;
      AppCompatImageView userInfoMobileArrow = (AppCompatImageView) ViewFinder.findChild(R.id.user_info_mobile_arrow, rootView);
      if (userInfoMobileArrow == null) {
        break missingId;
      }

      id = R.id.user_info_mobile_group;
      ConstraintLayout userInfoMobileGroup = (ConstraintLayout) ViewFinder.findChild(R.id.user_info_mobile_group, rootView);
      if (userInfoMobileGroup == null) {
        break missingId;
      }

      id = R.id.user_info_nick_name;
      TextView userInfoNickName = (TextView) ViewFinder.findChild(R.id.user_info_nick_name, rootView);
      if (userInfoNickName == null) {
        break missingId;
      }

      id = R.id.user_info_reset_email_pass_group;
      ConstraintLayout userInfoResetEmailPassGroup = (ConstraintLayout) ViewFinder.findChild(R.id.user_info_reset_email_pass_group, rootView);
      if (userInfoResetEmailPassGroup == null) {
        break missingId;
      }

      id = R.id.user_info_reset_pass;
      AppCompatTextView userInfoResetPass = (AppCompatTextView) ViewFinder.findChild(R.id.user_info_reset_pass, rootView);
      if (userInfoResetPass == null) {
        break missingId;
      }

      id = R.id.user_info_user_id;
      TextView userInfoUserId = (TextView) ViewFinder.findChild(R.id.user_info_user_id, rootView);
      if (userInfoUserId == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The thirteen children follow the constructor's
      // parameter order, which matches the field order.
      return new UserInfoBinding((ConstraintLayout) rootView, curLoginImage,
          userBindOtherPassGroup, userIdGroup, userInfoAvatar, userInfoChangeUser, userInfoEmailState,
          userInfoExpireTime, userInfoMobile, userInfoMobileArrow, userInfoMobileGroup,
          userInfoNickName, userInfoResetEmailPassGroup, userInfoUserId);
    }
    // Runs only after a break; for example, a missing user_info_nick_name produces a message
    // ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
