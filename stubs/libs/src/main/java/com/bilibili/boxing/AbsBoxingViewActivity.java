/* Stand-in for the Boxing image picker's AbsBoxingViewActivity (com.bilibili:boxing, not served):
   the base of the picker's preview screens. It reads what the picker hands over in its intent:
   the chosen media (a), the album shown (b) and the position to start at (c); the presenter (d)
   loads the album's pages, each of which comes back through y with the album's total count. */
package com.bilibili.boxing;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bilibili.boxing.presenter.PickerContract;

import java.util.ArrayList;

public abstract class AbsBoxingViewActivity extends AppCompatActivity {
    public ArrayList a;
    public String b;
    public int c;
    public PickerContract.Presenter d;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle source = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (source != null) {
            a = source.getParcelableArrayList("com.bilibili.boxing.Boxing.selected_media");
            b = source.getString("com.bilibili.boxing.Boxing.album_id");
            c = source.getInt("com.bilibili.boxing.Boxing.start_pos", 0);
        }
    }

    /** One page of the album's media, with the album's total count. */
    public abstract void y(ArrayList medias, int count);
}
