/*
 * Shows an advertisement image in a dialog with no title, sized to 80% of the real screen width,
 * with a height taken from the ad image's aspect ratio or set to 80% of the screen height when
 * sizes are missing. ButterKnife binds the image and root views in onCreateView, and
 * onActivityCreated then sizes the root and loads the image with Glide. Tapping the image opens
 * the ad's target URL in a viewing activity and reports the click, and closing the dialog reports
 * onDismiss to the listener.
 */
package com.evvador.core.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evvador.core.R;
import com.evvador.core.model.AdsItem;
import com.evvador.core.utility.StringUtil;

import java.io.InputStream;
import java.net.URL;

public class AdsHomeCenterDialogFragment extends DialogFragment {

    public static final String TAG = AdsHomeCenterDialogFragment.class.getCanonicalName();

    @BindView(R.id.ads_homecenter_image)
    public ImageView mAdsImage;
    @BindView(R.id.ads_root)
    public LinearLayout mRoot;

    public View view;
    public AdsItem item;
    public Context context;
    public PopupBannerListener listener;

    /**
     * Image width divided by image height, set only when both sizes are present.
     */
    public float aspectRatio;
    public int screenWidth, screenHeight, height;

    public interface PopupBannerListener {
        void onDismiss();

        void onBannerClick(AdsItem item);
    }

    /**
     * Item and listener are stored in plain fields rather than the arguments Bundle, so the null
     * checks below are what handle a dialog rebuilt without them.
     */
    public static AdsHomeCenterDialogFragment newInstance(AdsItem item, PopupBannerListener listener) {
        AdsHomeCenterDialogFragment fragment = new AdsHomeCenterDialogFragment();
        fragment.setItem(item);
        fragment.setListener(listener);
        return fragment;
    }

    public void setListener(PopupBannerListener listener) {
        this.listener = listener;
    }

    public void setItem(AdsItem item) {
        this.item = item;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();

        // getRealMetrics gives the full display size including system bars, not just the app
        // window.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // Assumes the root's parent is a FrameLayout; any other parent type makes this cast fail.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRoot.getLayoutParams();

        // On a 1920x1080 screen the width is 1536; an ad image of 1200x600 gives a ratio of 2.0
        // and a height of 768, while missing sizes give 1080*80/100 = 864.
        final int width = screenWidth * 80 / 100;
        // item may be unset when the system recreates the dialog, so that case uses the default height.
        if (item == null || item.getImageHeight() == null || item.getImageWidth() == null) {
            height = screenHeight * 80 / 100;
        } else {
            // A zero image height makes the ratio infinite and the dialog height 0.
            aspectRatio = Float.valueOf(item.getImageWidth()) / Float.valueOf(item.getImageHeight());
            height = (int) (width / aspectRatio);
        }

        layoutParams.width = width;
        layoutParams.height = height;
        mRoot.setLayoutParams(layoutParams);

        if (item != null && !StringUtil.isEmpty(item.getImage())) {
            Glide.with(context).load(item.getImage()).into(mAdsImage);
            // Focus starts on the image so key or remote navigation can trigger its click handler.
            mAdsImage.requestFocus();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Removes the dialog's title area; theme 0 keeps the default theme for that style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_fragment_ads_homecenter, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @OnClick(R.id.ads_homecenter_image)
    public void onImageClick() {
        // A blank target URL skips opening a viewer, but the listener is still told about the
        // click.
        if (item != null && !StringUtil.isBlank(item.getTargetUrl())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getTargetUrl()));
            // startActivity throws ActivityNotFoundException if no app handles the URI.
            startActivity(intent);
        }
        if (listener != null) {
            listener.onBannerClick(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

        // safety check
        if (getDialog() == null)
            return;
    }

    /**
     * Downloads one URL on a background thread and sets the decoded bitmap on imageView, which
     * must be assigned before execute; any failure yields a null bitmap.
     */
    public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        public ImageView imageView;

        @Override
        public Bitmap doInBackground(String... urls) {
            String url = urls[0];
            Bitmap bitmap = null;
            try {
                InputStream inputStream = new URL(url).openStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            imageView.setImageBitmap(result);
        }
    }
}
