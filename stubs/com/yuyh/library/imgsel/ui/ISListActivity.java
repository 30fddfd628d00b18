/*
 * Replacement for the image selector's list screen (library not served). It lists the device's
 * images, and its videos when the configuration includes them, from MediaStore, newest first.
 * One pick returns at once; with multiSelect, up to maxNum picks return on submit. The paths come
 * back in "result_images", a picked video in "result_video". The camera cell opens the camera
 * screen and returns its photo; needCrop cuts a single picked image to its centre square.
 */
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yuyh.library.imgsel.a_2;
import com.yuyh.library.imgsel.d.b_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ISListActivity extends Activity {
    public static final String EXTRA_CONFIG = "config";
    private static final int REQUEST_CAMERA = 1;
    private static final int COLUMNS = 4;
    private static final ArrayList<String> rememberedPaths = new ArrayList<>();

    private b_2 config;
    private final List<String> paths = new ArrayList<>();
    private final Set<String> videos = new HashSet<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private TextView submitView;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (b_2) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (config.statusBarColor != 0 && Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(config.statusBarColor);
        }
        if (config.rememberSelected) {
            selected.addAll(rememberedPaths);
        }
        loadMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        if (config.includeVideo) {
            loadMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
        }
        setContentView(makeContentView());
    }

    private void loadMedia(Uri uri, boolean video) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            if (path != null && new File(path).exists()) {
                paths.add(path);
                if (video) {
                    videos.add(path);
                }
            }
        }
        cursor.close();
    }

    private View makeContentView() {
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(config.titleBgColor != 0 ? config.titleBgColor : Color.DKGRAY);
        TextView backView = makeText("返回", padding);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView titleView = makeText("选择图片", padding);
        titleView.setGravity(Gravity.CENTER);
        submitView = makeText("", padding);
        submitView.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) {
                    finishWithImages(new ArrayList<>(selected));
                }
            }
        });
        updateSubmitText();
        titleBar.addView(backView);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(submitView);

        final int cellSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        GridView gridView = new GridView(this);
        gridView.setNumColumns(COLUMNS);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size() + (config.needCamera ? 1 : 0);
            }

            @Override
            public String getItem(int position) {
                return config.needCamera ? (position == 0 ? null : paths.get(position - 1)) : paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(ISListActivity.this);
                    cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
                    ImageView imageView = new ImageView(ISListActivity.this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    TextView label = new TextView(ISListActivity.this);
                    label.setTextColor(Color.WHITE);
                    label.setBackgroundColor(0x80000000);
                    cell.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
                }
                ImageView imageView = (ImageView) cell.getChildAt(0);
                TextView label = (TextView) cell.getChildAt(1);
                String path = getItem(position);
                if (path == null) {
                    imageView.setImageDrawable(null);
                    cell.setBackgroundColor(Color.GRAY);
                    label.setText("拍照");
                } else {
                    cell.setBackgroundColor(Color.BLACK);
                    if (a_2.a().getImageLoader() != null) {
                        a_2.a().getImageLoader().displayImage(ISListActivity.this, path, imageView);
                    }
                    label.setText(videos.contains(path) ? "视频" : selected.contains(path) ? "✓" : "");
                }
                label.setVisibility(label.getText().length() > 0 ? View.VISIBLE : View.GONE);
                return cell;
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCellClick((String) adapter.getItem(position));
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleBar);
        root.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    private TextView makeText(String text, int padding) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(16);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private void updateSubmitText() {
        submitView.setText("确定(" + selected.size() + "/" + config.maxNum + ")");
    }

    private void onCellClick(String path) {
        if (path == null) {
            startActivityForResult(new Intent(this, ISCameraActivity.class), REQUEST_CAMERA);
        } else if (videos.contains(path)) {
            setResult(RESULT_OK, new Intent().putExtra("result_video", path));
            finish();
        } else if (!config.multiSelect) {
            finishWithOne(path);
        } else if (selected.contains(path)) {
            selected.remove(path);
            updateSubmitText();
            adapter.notifyDataSetChanged();
        } else if (selected.size() >= config.maxNum) {
            Toast.makeText(this, "最多选择" + config.maxNum + "张", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
            updateSubmitText();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null
                && data.getStringExtra("result") != null) {
            finishWithOne(data.getStringExtra("result"));
        }
    }

    private void finishWithOne(String path) {
        ArrayList<String> result = new ArrayList<>();
        result.add(config.needCrop ? cropToSquare(path) : path);
        finishWithImages(result);
    }

    private void finishWithImages(ArrayList<String> result) {
        if (config.rememberSelected) {
            rememberedPaths.clear();
            rememberedPaths.addAll(result);
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result_images", result));
        finish();
    }

    /** Writes the centre square of the image to the cache and gives its path; the path itself when it can't. */
    private String cropToSquare(String path) {
        Bitmap bitmap = ISCameraActivity.a(BitmapFactory.decodeFile(path), ISCameraActivity.a(path));
        if (bitmap == null) {
            return path;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (IOException e) {
            return path;
        }
    }
}
