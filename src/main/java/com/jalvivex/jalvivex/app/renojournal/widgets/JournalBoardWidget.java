/*
 * A horizontal board card built on LinearLayout that inflates a data-binding layout and shows a
 * title, an optional icon, an action button, a "more" icon and a fixed row of image slots. Clicks
 * on the button, the more icon and the slots are forwarded to one JournalBoardListener, each
 * carrying the board id held in mBoardId at click time. setImages walks the grid's children: slots
 * inside the list are drawn by an ImageAdapter, either network pins or local drawables, and the
 * slots past its end get the placeholder. setBoardId decides whether the grid is visible at all,
 * and mImageCount carries the previous list size into the next setImages call.
 */
package com.jalvivex.jalvivex.app.renojournal.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.databinding.RejoBoardWidgetBinding;
import com.jalvivex.jalvivex.models.BoardPin;
import com.jalvivex.jalvivex.resources.BaseResourcePoint;
import com.jalvivex.jalvivex.ui.widget.FadeInNetworkImageView;

import java.util.List;

import com.albetia.cannon.RequestException;
import com.albetia.cannon.GsonProvider;

public class JournalBoardWidget extends LinearLayout {
    protected RejoBoardWidgetBinding binding;

    /**
     * Callbacks read mBoardId when the click happens, so they may receive -1 if no board id has
     * been set.
     */
    public interface JournalBoardListener {
        void onImageClicked(int boardId, int imageId, int position);
        void onMoreButtonClicked(int boardId);
        void onActionButtonClicked(int boardId);
    }

    private JournalBoardListener mListener;
    private String mActionButtonText = "";
    private int mPlaceholderRes = R.drawable.rejo__placeholder_image;
    /**
     * Pixel value of the one_dp dimension, read in init, and used as the left margin of every grid
     * slot except the first.
     */
    private int IMAGE_MARGIN;
    /**
     * -1 means no board; setBoardId hides the grid and relabels the button in that case.
     */
    private int mBoardId = -1;

    /**
     * Size of the list from the previous setImages call, compared with the new size to tell
     * whether the list grew.
     */
    private int mImageCount;

    public JournalBoardWidget (Context context) {
        super(context);
        init();
    }

    public JournalBoardWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JournalBoardWidget (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Requests each pin image at the slot's pixel size, and reports the pin's UID on click.
     */
    public class BoardPinImageAdapter implements ImageAdapter<BoardPin> {
        @Override
        public void showImage(final BoardPin pin, final int position, FadeInNetworkImageView imageView,
                              final int width, final int height) {
            String url = pin.getCustomSizeImageUrl(width, height);
            try {
                // Transparent default so the slot stays empty until the network image arrives.
                imageView.setDefaultImageResId(R.drawable.transparent);
                imageView.setImageUrl(url,
                        GsonProvider.getImageLoader(),
                        BaseResourcePoint.getImageRequestHeaders());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // The listener is attached only after setImageUrl succeeds, so a slot whose
                // request could not be set up has no pin click handler.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.onImageClicked(mBoardId, getId(pin), position);
                        }
                    }
                });
            } catch (RequestException e) {
                e.printStackTrace();
            }
        }

        public int getId(BoardPin pin) {
            return pin.getUID();
        }
    }

    /**
     * Shows a drawable resource id in a slot, clears any earlier click handler, and then passes an
     * empty URL through the same loader call used for network slots.
     */
    public class DrawableImageAdapter implements ImageAdapter<Integer> {
        @Override
        public void showImage(final Integer drawable, final int position, FadeInNetworkImageView imageView, final int width, final int height) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setDefaultImageResId(drawable);
            imageView.setImageResource(drawable);
            imageView.setOnClickListener(null);
            try {
                imageView.setImageUrl("",
                        GsonProvider.getImageLoader(),
                        BaseResourcePoint.getImageRequestHeaders());
            } catch (RequestException e) {
                // local drawable slot, a failed empty request is ignored
            }
        }
    }

    public interface ImageAdapter<T> {
        void showImage(T image, int position, FadeInNetworkImageView imageView, int width, int height);
    }

    private void showImageGrid(boolean show) {
        if (show) {
            binding.containerImages.setVisibility(VISIBLE);
        } else {
            binding.containerImages.setVisibility(GONE);
        }
    }

    /**
     * Every constructor calls this; the layout is inflated and attached to this view, and the
     * click handlers read mListener and mBoardId lazily, so setting them after init still takes
     * effect.
     */
    public void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        IMAGE_MARGIN = (int) getContext().getResources().getDimension(R.dimen.one_dp);

        binding = DataBindingUtil.inflate(inflater, R.layout.rejo__board_widget, this, true);

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onActionButtonClicked(mBoardId);
                }
            }
        });

        binding.iconMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onMoreButtonClicked(mBoardId);
                }
            }
        });
    }

    public void setJournalBoardListener(JournalBoardListener listener) {
        this.mListener = listener;
    }

    /**
     * The title arrives as an API value and is mapped to its display string through two parallel
     * resource arrays.
     */
    public void setTitle(String title) {
        String[] apiValues = getResources().getStringArray(R.array.rejo__board_api_values);
        String[] values = getResources().getStringArray(R.array.rejo__board_values);
        binding.name.setText(Config.translateApiValue(apiValues, values, title));
    }

    /**
     * The text is also kept in mActionButtonText so setBoardId can restore it after showing
     * "Choose Board".
     */
    public void setActionButtonText(String actionButtonText) {
        this.mActionButtonText = actionButtonText;
        binding.actionButtonContainer.setVisibility(VISIBLE);
        binding.actionButton.setText(mActionButtonText);
    }

    /**
     * Example: setBoardId(-1) hides the grid and labels the button "Choose Board"; setBoardId(7)
     * shows the grid and puts back mActionButtonText, which is empty if setActionButtonText was
     * never called.
     */
    public void setBoardId(int boardId) {
        this.mBoardId = boardId;
        boolean showImages = boardId != -1;
        showImageGrid(showImages);

        if (!showImages) {
            binding.actionButton.setText("Choose Board");
        } else {
            binding.actionButton.setText(mActionButtonText);
        }
    }

    public void showMoreButton(boolean show) {
        if (show) {
            binding.iconMore.setVisibility(VISIBLE);
        } else {
            binding.iconMore.setVisibility(GONE);
        }
    }

    public void setIcon(int iconId) {
        binding.icon.setImageResource(iconId);
        binding.icon.setVisibility(VISIBLE);
    }

    /**
     * Only affects later setImages calls; slots already drawn keep the old placeholder.
     */
    public void setPlaceholderImage(int res) {
        this.mPlaceholderRes = res;
    }

    /**
     * Fills each child of gridImages; the list may be shorter or longer than the grid, and items
     * past the slot count are ignored.
     */
    public <T> void setImages(List<T> images, ImageAdapter<T> adapter) {
        boolean isFirstBoardImage = false;
        // A spinner is shown on the first slot only when the list is non-empty, longer than the
        // last call's list, and starts with a BoardPin from this board. Example: the previous call
        // had 2 pins, and now 3 arrive with a matching board id, so the spinner is shown.
        if (!images.isEmpty() && images.size() > mImageCount && images.get(0) instanceof BoardPin) {
            isFirstBoardImage = (((BoardPin) images.get(0)).getBoardId() == mBoardId);
        }
        // Updated after the comparison above, since that check needs the old count.
        mImageCount = images.size();

        final int totalGridImages = binding.gridImages.getChildCount();
        // Square size requested per slot is the device width split evenly; max guards against a
        // grid with no children. Example: width 1080 with 3 slots gives 360.
        final int SIZE = Config.sDeviceWidth / Math.max(totalGridImages, 1);

        for (int i = 0; i < totalGridImages; ++i) {
            View imageContainer = binding.gridImages.getChildAt(i);
            if (imageContainer != null) {
                final FadeInNetworkImageView imageView = imageContainer.findViewById(R.id.image);
                if (imageView != null) {
                    // Assumes the slot's layout params are margin params; the first slot keeps the
                    // margin from the layout.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageContainer.getLayoutParams();
                    boolean isFirstImage = i == 0;
                    if (!isFirstImage) {
                        params.leftMargin = IMAGE_MARGIN;
                        imageContainer.setLayoutParams(params);
                    }

                    final ProgressBar progressBar = imageContainer.findViewById(R.id.progress);
                    // The spinner hides itself when the first image finishes loading; every other
                    // slot has its spinner hidden at once.
                    if (isFirstImage && isFirstBoardImage && progressBar != null) {
                        progressBar.setVisibility(VISIBLE);
                        imageView.setLoadCompleteListener(new FadeInNetworkImageView.OnCompleteListener() {
                            @Override
                            public void onLoadComplete() {
                                if (progressBar == null) return;
                                progressBar.setVisibility(GONE);
                            }
                        });
                    } else if (progressBar != null) {
                        progressBar.setVisibility(GONE);
                    }

                    // Slots past the list end show the placeholder centred, and a click reports
                    // imageId -1 with the slot index. Example: 4 slots and 2 images make slots 2
                    // and 3 placeholders.
                    if (i >= mImageCount) {
                        imageView.setDefaultImageResId(mPlaceholderRes);
                        imageView.setImageResource(mPlaceholderRes);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                        final int index = i;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mListener != null) {
                                    mListener.onImageClicked(mBoardId, -1, index);
                                }
                            }
                        });

                        try {
                            imageView.setImageUrl("",
                                    GsonProvider.getImageLoader(),
                                    BaseResourcePoint.getImageRequestHeaders());
                        } catch (RequestException e) {
                            // placeholder slot, a failed empty request is ignored
                        }

                    } else {
                        // The adapter gets the same SIZE for width and height.
                        T image = images.get(i);
                        adapter.showImage(image, i, imageView, SIZE, SIZE);
                    }
                }
            }
        }
    }
}
