/* Stand-in for the Boxing image picker's BoxingViewActivity (com.bilibili.boxing-impl, not
   served): the full-screen preview of picked images. Only the parts the app's preview listeners
   reach are kept, under their shrunk names: the loading bar (f_3), the image pager (e), the
   toolbar (q), the images shown (u), whether more pages are still to load (h), the album's total
   count (l) and the image now shown (s). */
package com.bilibili.boxing_impl.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;

import java.util.ArrayList;

public class BoxingViewActivity extends AppCompatActivity {
    public ProgressBar f_3;
    public View e;
    public Toolbar q;
    public ArrayList<BaseMedia> u = new ArrayList<>();
    public boolean h;
    public int l;
    public ImageMedia s;
}
