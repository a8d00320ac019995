/*
 * Pages through ImageStore.images, one full-screen image per page.
 */
package gallery;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

public class ImagePagerAdapter extends PagerAdapter {
    private final Context context;

    public ImagePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count is read live from the shared static list. After that list changes, the pager
        // only sees the new count once notifyDataSetChanged is called on this adapter.
        return ImageStore.images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the ImageView itself, because instantiateItem returns the view it
        // adds.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        // The file is decoded in full for each page. decodeFile gives null for a file it cannot
        // read, and the page is then left blank.
        image.setImageBitmap(BitmapFactory.decodeFile(ImageStore.images.get(position).getPath()));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is removed as soon as the pager releases its page.
        container.removeView((View) object);
    }
}
