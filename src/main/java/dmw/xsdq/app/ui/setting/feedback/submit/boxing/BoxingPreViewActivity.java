/*
 * Shows images full screen in a pager and lets the user select or deselect them, up to maxCount.
 * Outside EDIT view mode the pager shows a copy of the passed selection at once. In EDIT it starts
 * empty: y appends each delivered list, calls d.b for the next round while loadRound is at most
 * count / 1000, and jumps to currentPosition once that image exists. The select menu item adds
 * currentMedia to selectedMedia or removes it, and back returns selectedMedia as an OK result.
 */
package dmw.xsdq.app.ui.setting.feedback.submit.boxing;

import misc.BackClickListener;
import app.ui.misc.MediaPagerAdapter;
import app.ui.misc.PreviewPageChangeListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bilibili.boxing.AbsBoxingViewActivity;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.view.HackyViewPager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.R;

import java.util.ArrayList;

import pickerconfig.BoxingManager;
import pickerpresenter.PickerPresenter;
import pickerres.PickerDrawables;

public class BoxingPreViewActivity extends AbsBoxingViewActivity {
	/**
	 * Pager contents: a copy of the selection outside EDIT, and grown by y in EDIT.
	 */
	public ArrayList allMedia;
	public int currentPosition;
	public ImageMedia currentMedia;
	/**
	 * Never null after onCreate; this is the list handed back on finish.
	 */
	public ArrayList selectedMedia;
	public Button okButton;
	public MediaPagerAdapter pagerAdapter;
	public String albumId;
	/**
	 * Round last passed to d.b, starting at 0.
	 */
	public int loadRound;
	public HackyViewPager viewPager;
	public ProgressBar loadingBar;
	public MenuItem selectMenuItem;
	public boolean selectable;
	public int maxCount;
	public boolean editMode;
	/**
	 * Set on the first y that reaches currentPosition, so later lists don't move the pager back.
	 */
	public boolean pageLoaded;
	public Toolbar toolbar;
	public int shownPosition;
	/**
	 * While true, the next y writes the title and clears this flag, so only the first delivered
	 * list sets the title.
	 */
	public boolean titleShown = true;
	public int totalCount;

	/** The images paged through, as the page listener reads them. */
	public ArrayList getImages() {
		return allMedia;
	}

	/** Whether the title counts the album's total (pages still arriving, edit mode) rather than the images loaded. */
	public boolean getShowTotalCount() {
		return editMode;
	}

	/** The image now shown, as the page listener names it. */
	public ImageMedia getCurrentImage() {
		return currentMedia;
	}

	public void setCurrentImage(ImageMedia image) {
		currentMedia = image;
	}

	/**
	 * Does nothing unless selectable; otherwise it needs selectMenuItem from onCreateOptionsMenu.
	 * Config icon values of zero or less fall back to the bundled drawables.
	 */
	public final void updateMenuIcon(boolean isSelect) {
		if (selectable) {
			int iconResId;
			MenuItem menuItem = selectMenuItem;
			BoxingConfig config = BoxingManager.instance.config;
			if (isSelect) {
				iconResId = config.e;
				if (iconResId <= 0) {
					iconResId = PickerDrawables.ic_boxing_checked;
				}
			} else {
				iconResId = config.f;
				if (iconResId <= 0) {
					iconResId = PickerDrawables.shape_boxing_unchecked;
				}
			}

			menuItem.setIcon(iconResId);
		}
	}

	/**
	 * Shows the selected count over the limit, with the limit raised to the selected count when
	 * that is larger: 3 selected with maxCount 9 reads 3 and 9, while 11 preselected reads 11 and
	 * 11. The button is enabled only with at least one selection.
	 */
	public final void updateOkButton() {
		if (selectable) {
			final int minimumSize = selectedMedia.size();
			int actualTotal = Math.max(selectedMedia.size(), maxCount);
			okButton.setText(getString(R.string.boxing_image_preview_ok_fmt,
					String.valueOf(minimumSize),
					String.valueOf(actualTotal)));
			okButton.setEnabled(minimumSize > 0);
		}
	}

	@Override
	public void onBackPressed() {
		finishWithSelection(true);
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before the EDIT branch below calls d.b.
		d = new PickerPresenter(this);

		setContentView(R.layout.activity_boxing_view);


		toolbar = findViewById(R.id.nav_top_bar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new BackClickListener(this, 0));
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		ArrayList albums = a;
		// A null list is replaced with an empty one, so later code can use selectedMedia without
		// checks.
		selectedMedia = albums == null ? new ArrayList<>() : albums;
		albumId = b;
		currentPosition = c;
		final BoxingConfig config = BoxingManager.instance.config;
		editMode = config.b == BoxingConfig.ViewMode.EDIT;
		selectable = config.b != BoxingConfig.ViewMode.PREVIEW;
		// The limit stays 9 unless the config gives a positive value; 0 or -1 keep 9.
		int countable = 9;

		if (config != null && config.m > 0) {
			countable = config.m;
		}
		maxCount = countable;
		allMedia = new ArrayList<>();
		if (!editMode) {
			ArrayList arrayList = selectedMedia;
			if (arrayList != null) {
				allMedia.addAll(arrayList);
			}
		}
		pagerAdapter = new MediaPagerAdapter(getSupportFragmentManager(), 0, 0);
		okButton = findViewById(R.id.image_items_ok);
		viewPager = findViewById(R.id.pager);
		loadingBar = findViewById(R.id.loading);

		viewPager.setAdapter(pagerAdapter);

		viewPager.addOnPageChangeListener(new PreviewPageChangeListener(this, 0));
		if (!selectable) {
			findViewById(R.id.item_choose_layout).setVisibility(View.GONE);
		} else {
			updateOkButton();
			okButton.setOnClickListener(new BackClickListener(this, 1));
		}
		if (!editMode) {
			// currentPosition must index the selection; otherwise get throws.
			currentMedia = (ImageMedia) selectedMedia.get(currentPosition);
			toolbar.setTitle(getString(R.string.boxing_image_preview_title_fmt,
					String.valueOf(currentPosition + 1),
					String.valueOf(selectedMedia.size())));
			loadingBar.setVisibility(View.GONE);
			viewPager.setVisibility(View.VISIBLE);
			pagerAdapter.medias = allMedia;
			pagerAdapter.notifyDataSetChanged();
			// Position 0 is the pager's default, so only later positions in range need setting.
			if (currentPosition > 0 && currentPosition < selectedMedia.size()) {
				viewPager.setCurrentItem(currentPosition, false);
			}
		} else {
			// The title index starts from currentPosition; the pager binds to the still-empty
			// allMedia, so y's additions show on notify.
			shownPosition = currentPosition;
			d.b(loadRound, albumId);
			pagerAdapter.medias = allMedia;
			pagerAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Only selectable modes get the select item, and returning false shows no menu. In EDIT,
		// currentMedia stays null until y rebuilds the menu.
		if (selectable) {
			getMenuInflater().inflate(R.menu.activity_boxing_image_viewer, menu);
			selectMenuItem = menu.findItem(R.id.menu_image_item_selected);
			ImageMedia imageMedia = currentMedia;
			if (null != imageMedia) {
				updateMenuIcon(imageMedia.d);
			} else {
				updateMenuIcon(false);
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Each path reports the item to analytics before returning.
		if (item.getItemId() == R.id.menu_image_item_selected) {
			if (currentMedia == null) {
				SensorsDataAutoTrackHelper.trackMenuItem(this, item);
				return false;
			} else {
				int childId = selectedMedia.size();
				// At the limit only deselecting works: with maxCount 9 and 9 selected, tapping an
				// unselected image shows the toast and changes nothing.
				if (childId >= maxCount && !currentMedia.d) {
					Toast.makeText(this, getString(R.string.boxing_max_image_over_fmt, maxCount),
							Toast.LENGTH_SHORT).show();
					SensorsDataAutoTrackHelper.trackMenuItem(this, item);
					return true;
				}
				if (currentMedia.d) {
					if (selectedMedia.contains(currentMedia)) {
						selectedMedia.remove(currentMedia);
					}
					currentMedia.d = false;
				} else if (!selectedMedia.contains(currentMedia)) {
					// When c() is true, a toast is shown and the image stays unselected.
					if (currentMedia.c()) {
						Toast.makeText(getApplicationContext(),
								R.string.boxing_gif_too_big,
								Toast.LENGTH_SHORT).show();
						SensorsDataAutoTrackHelper.trackMenuItem(this, item);
						return true;
					}
					currentMedia.d = true;
					selectedMedia.add(currentMedia);
				}
				updateOkButton();
				updateMenuIcon(currentMedia.d);
				SensorsDataAutoTrackHelper.trackMenuItem(this, item);
				return true;
			}
		} else {
			boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
			SensorsDataAutoTrackHelper.trackMenuItem(this, item);
			return onOptionsItemSelected;
		}
	}


	@Override
	public final void onSaveInstanceState(Bundle outState) {
		if (selectedMedia != null) {
			outState.putParcelableArrayList("com.bilibili.boxing.Boxing.selected_media",
					selectedMedia);
		}
		outState.putString("com.bilibili.boxing.Boxing.album_id", albumId);
		super.onSaveInstanceState(outState);
	}

	@Override
	public final void y(ArrayList imageList, int count) {
		// A count of zero or less changes nothing, not even the round.
		if (count <= 0) {
			return;
		}
		allMedia.addAll(imageList);
		pagerAdapter.notifyDataSetChanged();
		PickerPresenter.syncSelection(allMedia, selectedMedia);
		int i = currentPosition;
		if (null != viewPager && i >= 0) {
			// The first list that covers currentPosition shows the pager there and rebuilds the
			// menu for currentMedia; until then the spinner stays, for example with
			// currentPosition 1500 and 1000 images loaded.
			if (i < allMedia.size() && !pageLoaded) {
				viewPager.setCurrentItem(currentPosition, false);
				currentMedia = (ImageMedia) allMedia.get(i);
				loadingBar.setVisibility(View.GONE);
				viewPager.setVisibility(View.VISIBLE);
				pageLoaded = true;
				invalidateOptionsMenu();
			} else if (i >= allMedia.size()) {
				loadingBar.setVisibility(View.VISIBLE);
				viewPager.setVisibility(View.GONE);
			}
		}
		if (null != toolbar && titleShown) {
			// shownPosition was set to currentPosition, so currentPosition 4 shows 5 of count.
			toolbar.setTitle(getString(R.string.boxing_image_preview_title_fmt,
					String.valueOf(++shownPosition), String.valueOf(count)));
			titleShown = false;
		}
		totalCount = count;
		// With count 999, round 1 is requested once. With count 2500, rounds 1, 2 and 3 follow,
		// and then the check 3 <= 2 fails.
		int requestRound = loadRound;
		// request the next page while the total count goes beyond the pages loaded so far
		if (requestRound <= count / 1000) {
			loadRound++;
			shownPosition = currentPosition;
			d.b(loadRound, albumId);
		}
	}

	public final void finishWithSelection(boolean isBackPressed) {
		// The result is always RESULT_OK with the selection, which may be empty; the boolean extra
		// records whether back caused it.
		Intent result = new Intent();
		result.putParcelableArrayListExtra("com.bilibili.boxing.Boxing.selected_media", selectedMedia);
		result.putExtra("com.bilibili.boxing_impl.ui.BoxingViewActivity.type_back", isBackPressed);
		setResult(Activity.RESULT_OK, result);
		finish();
	}
}
