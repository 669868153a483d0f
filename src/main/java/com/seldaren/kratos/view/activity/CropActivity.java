/*
 * Loads an image from the intent's data URI, turns it upright for file URIs, scales it to fit the
 * screen and shows it in a CropImageView locked to a 1:1 ratio. When the user confirms, the
 * cropped bitmap is saved as a PNG under FileUtils.IMAGE_DIR and its path is returned in the
 * "filePath" result extra. Any failure while loading shows a toast and closes the screen.
 */
package com.seldaren.kratos.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edmodo.cropper.CropImageView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.util.BitmapUtils;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.customview.NormalBoldTypeFaceTextView;

public class CropActivity extends BaseActivity {
    private static final int CROP_REQUEST_CODE = 1;
    Bitmap croppedBitmap;
    @BindView(R.id.cancel)
    NormalBoldTypeFaceTextView cancel;
    @BindView(R.id.crop)
    NormalBoldTypeFaceTextView crop;
    @BindView(R.id.crop_image_view)
    CropImageView cropImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.crop);
        ButterKnife.bind(this);
        setStatusBarType(StatusBarType.SCREEN);
        initAppData();
        applyTheme();
    }

    private void initAppData() {
        Bitmap bitmap;
        Uri contentBaseUri = getIntent().getData();
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), contentBaseUri);
            if (contentBaseUri.toString().startsWith("file://")) {
                int degree = BitmapUtils.getPictureDegree(contentBaseUri.getPath());
                if (degree != 0) {
                    bitmap = BitmapUtils.rotateBitmap(degree, bitmap);
                }
            }
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // For a landscape or square image, width is clamped to the screen width and height
                // is scaled to match; for example 2160x1440 on a 1080-wide screen becomes
                // 1080x720, while 800x600 stays as it is.
                if (((float) width) >= ((float) height)) {
                    if (width >= ScreenUtil.getScreenWidth()) {
                        width = ScreenUtil.getScreenWidth();
                    }
                    if (width >= ScreenUtil.getScreenWidth()) {
                        height = (bitmap.getHeight() * width) / bitmap.getWidth();
                    }
                } else {
                    // For a portrait image, height is clamped to the screen height and width is
                    // scaled; for example 1000x3000 on a 1920-high screen becomes 640x1920.
                    if (height >= ScreenUtil.getScreenHeight()) {
                        height = ScreenUtil.getScreenHeight();
                    }
                    width = height >= ScreenUtil.getScreenHeight() ? (bitmap.getWidth() * height) / bitmap.getHeight()
                            : width;
                }
                this.cropImageView.setImageBitmap(scaleBitmap(bitmap, width, height));
            }
        } catch (Exception e) {
            // finish() does not return early, so execution goes on and setAspectRatio below still
            // runs on this path.
            Toast.makeText(this, getResources().getString(R.string.get_crop_image_fail), Toast.LENGTH_SHORT).show();
            finish();
            e.printStackTrace();
        }
        this.cropImageView.setAspectRatio(1, 1);
    }

    void onCancelClick(View v) {
        finish();
    }

    private void applyTheme() {
        this.cancel.setOnClickListener(this::onCancelClick);
        this.crop.setOnClickListener(this::onCropClick);
    }

    void onCropClick(View view) {
        try {
            // If getCroppedImage yields null, the screen still finishes but no result data is set.
            this.croppedBitmap = this.cropImageView.getCroppedImage();
            if (this.croppedBitmap != null) {
                // The timestamp in the file name gives each crop its own avatar file.
                String cropImagePath = FileUtils.saveBitmap(this.croppedBitmap, FileUtils.IMAGE_DIR, "avatar" + System.currentTimeMillis() + ".png", 50);
                Intent data = new Intent();
                data.putExtra("filePath", cropImagePath);
                setResult(2, data);
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales by target/source on each axis; for example 2160 to 1080 gives 0.5, and createBitmap
     * with filtering on yields a bitmap of about the target size.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int mTargetWidth, int mTargetHeight) {
        int mWidth = bitmap.getWidth();
        int mHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(((float) mTargetWidth) / ((float) mWidth), ((float) mTargetHeight) / ((float) mHeight));
        return Bitmap.createBitmap(bitmap, 0, 0, mWidth, mHeight, matrix, true);
    }
}
