/*
 * Binding for ShareDialog that assigns no fields. Both constructors end by throwing, and unbind
 * always throws IllegalStateException.
 */
package dmw.xsdq.app.view;

import android.view.View;

import butterknife.Unbinder;

import dmw.xsdq.app.R;

import i2.b.c;

public class ShareDialog_ViewBinding implements Unbinder {
  public ShareDialog_ViewBinding(ShareDialog target) {
    throw null;
  }

  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    c.b(source, R.id.share_wx, "field 'mWX'");
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
