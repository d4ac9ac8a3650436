/*
 * Hosts a media picker screen around a BoxingViewFragment: z finds the fragment by its tag or
 * creates and adds one, seeding it with any preselected media, and onCreate sets up the toolbar
 * and the album label. In video mode the label gets a fixed title and no drawables; otherwise the
 * fragment receives the label, and an AlbumPickClickListener handles its clicks.
 */
package app.ui.setting.feedback.submit;

import misc.AlbumPickClickListener;
import misc.BoxingViewFragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.bilibili.boxing.AbsBoxingActivity;
import com.bilibili.boxing.model.config.BoxingConfig;

import app.R;

import java.util.ArrayList;

import pickerbase.PickerView;
import pickerconfig.BoxingManager;

public class SubmitBoxingActivity extends AbsBoxingActivity {

	public BoxingViewFragment fragment;

	@Override
	public final void a(Intent intent, ArrayList medias) {
		// -1 is Activity.RESULT_OK, so the given intent goes back as a success before the screen
		// closes.
		setResult(-1, intent);
		finish();
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit_boxing);

		Toolbar mToolBar = findViewById(R.id.nav_top_bar);
		setSupportActionBar(mToolBar);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		mToolBar.setNavigationOnClickListener(new SubmitClickListener(this, 2));

		BoxingConfig config = BoxingManager.instance.config;
		final TextView pickAlbum = findViewById(R.id.pick_album_txt);
		if (config.a == BoxingConfig.Mode.VIDEO) {
			pickAlbum.setText(R.string.boxing_video_title);
			pickAlbum.setCompoundDrawables(null, null, null, null);
		} else {
			// fragment is set only in z, so this branch relies on z having run before this point.
			fragment.pickAlbumView = pickAlbum;
			pickAlbum.setOnClickListener(new AlbumPickClickListener(fragment));
		}
	}

	@Override
	public final PickerView z(ArrayList medias) {
		// Reusing a fragment found by its tag avoids adding a second one after recreation.
		this.fragment = (BoxingViewFragment) getSupportFragmentManager().findFragmentByTag("com.bilibili.boxing_impl.ui.BoxingViewFragment");
		if (fragment == null) {
			fragment = new BoxingViewFragment();
			Bundle bundle = new Bundle();
			// Null or empty selections leave the arguments bundle empty.
			if (medias != null && !medias.isEmpty()) {
				bundle.putParcelableArrayList("com.bilibili.boxing.Boxing.selected_media", medias);
			}
			fragment.setArguments(bundle);
			final FragmentManager supportFragmentManager = getSupportFragmentManager();
			androidx.fragment.app.a_2 transaction = androidx.privacysandbox.ads.adservices.java.internal.a_2.e(
					supportFragmentManager, supportFragmentManager);
			transaction.e(fragment, "com.bilibili.boxing_impl.ui.BoxingViewFragment", R.id.content_layout);
			transaction.h();
		}
		return fragment;
	}
}
