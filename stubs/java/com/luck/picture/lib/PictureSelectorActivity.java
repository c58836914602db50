/*
 * Part of the PictureSelector 2 stand-in (com.luck.picture.lib): the picker screen, built in code. It lists the
 * image files of one folder on the device's storage (the system property "picture.folder", else the shared
 * Pictures folder), newest first; in single mode a tap picks, in multiple mode taps mark up to the maximum and
 * the confirm button picks. With compress(true) each pick also gets a smaller JPEG copy in the cache folder.
 * The picks go back as RESULT_OK, read by PictureSelector.obtainMultipleResult.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    public static final String EXTRA_MAX = "max", EXTRA_MIN = "min", EXTRA_SPAN = "span", EXTRA_MODE = "mode",
            EXTRA_COMPRESS = "compress", EXTRA_THUMB = "thumb";

    protected final List<File> files = new ArrayList<>();
    protected final List<File> chosen = new ArrayList<>();
    private int max, min, mode, thumb;
    private boolean compress;
    private TextView title;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        max = in.getIntExtra(EXTRA_MAX, 9);
        min = in.getIntExtra(EXTRA_MIN, 1);
        mode = in.getIntExtra(EXTRA_MODE, PictureConfig.MULTIPLE);
        compress = in.getBooleanExtra(EXTRA_COMPRESS, false);
        thumb = in.getIntExtra(EXTRA_THUMB, 160);
        loadFiles();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        title = new TextView(this);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setVisibility(mode == PictureConfig.SINGLE ? View.GONE : View.VISIBLE);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chosen.size() >= min) {
                    deliver(chosen);
                }
            }
        });
        bar.addView(confirm);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(in.getIntExtra(EXTRA_SPAN, 4));
        adapter = new Thumbs();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(files.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        root.addView(empty);
        grid.setEmptyView(empty);
        setContentView(root);
        showCount();
    }

    /** The folder the picker shows. */
    protected static File folder() {
        String setting = System.getProperty("picture.folder");
        return setting != null ? new File(setting) : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    private void loadFiles() {
        File[] found = folder().listFiles(new FileFilter() {
            @Override
            public boolean accept(File f) {
                String name = f.getName().toLowerCase();
                return f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                        || name.endsWith(".webp") || name.endsWith(".gif"));
            }
        });
        if (found != null) {
            files.addAll(Arrays.asList(found));
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
    }

    private void pick(File file) {
        if (mode == PictureConfig.SINGLE) {
            deliver(Collections.singletonList(file));
            return;
        }
        if (chosen.contains(file)) {
            chosen.remove(file);
        } else if (chosen.size() < max) {
            chosen.add(file);
        }
        showCount();
        adapter.notifyDataSetChanged();
    }

    private void showCount() {
        title.setText(mode == PictureConfig.SINGLE ? "选择图片" : "选择图片 " + chosen.size() + "/" + max);
    }

    /** Hands the picks back to the caller and closes. */
    protected void deliver(List<File> picks) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File file : picks) {
            LocalMedia media = new LocalMedia(file.getPath());
            if (compress) {
                media.setCompressPath(compressed(file));
            }
            result.add(media);
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        finish();
    }

    /** A JPEG copy at most 1280 pixels on its long side, or null when the file is no readable image. */
    private String compressed(File file) {
        // Compression differs from the library's own compression: the image is downsampled by a
        // power of two and saved again as JPEG at quality 80. For example, a long side of 4000
        // gives sample sizes 1, then 2, then 4, which yields 1000 pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        File out = new File(getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + file.getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    private class Thumbs extends BaseAdapter {
        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(PictureSelectorActivity.this);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, thumb));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setPadding(6, 6, 6, 6);
            // a marked picture gets a coloured frame
            view.setBackgroundColor(chosen.contains(files.get(position)) ? 0xff00c07f : 0x00000000);
            Glide.with(PictureSelectorActivity.this).load(files.get(position))
                    .apply(new RequestOptions().override(thumb, thumb)).into(view);
            return view;
        }
    }
}
