/* Stand-in for the Boxing image picker's AbsBoxingActivity (com.bilibili.boxing, not served): an
   activity that hosts a picker fragment. onCreate asks the subclass for the fragment (z, that is
   onCreateBoxingView) with the media picked before, from the intent; the fragment's result comes
   back through a (onBoxingFinish). */
package com.bilibili.boxing;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public abstract class AbsBoxingActivity extends AppCompatActivity {

    /** The media picked before, handed to the picker. */
    public static final String EXTRA_SELECTED_MEDIA = "com.bilibili.boxing.Boxing.selected_media";

    /** The media picked, in the result intent. */
    public static final String EXTRA_RESULT = "com.bilibili.boxing.Boxing.result";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList selected = getIntent().getParcelableArrayListExtra(EXTRA_SELECTED_MEDIA);
        z(selected);
    }

    /** The picking ended with medias; intent carries them under EXTRA_RESULT. */
    public abstract void a(Intent intent, ArrayList medias);

    /** The picker fragment, given the media picked before (null or empty for none). */
    public abstract AbsBoxingViewFragment z(ArrayList medias);
}
