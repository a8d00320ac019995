/*
 * Shows a list screen whose header holds a grid of thirty collage templates and opens the image
 * editing activity when one is tapped. onCreate runs setup in a fixed order: it fills the static
 * template id list, inflates the header grid into the list view, creates an empty photo id list,
 * and only then builds the photo adapters that read that list. A tap is passed on through static
 * fields, not Intent extras. The back button finishes the activity.
 */
package quameto.ClockCollage_Activity;

import app.res.AppColors;
import app.res.DimensionIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import quameto.ClockCollage_Views.ExpandableHeightGridView;

import adapters.CollageGridAdapter;

import java.util.ArrayList;

public class SpotFace_CollageListActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView close_btn;
    private ExpandableHeightGridView collageGrid;
    private ArrayList<Integer> photoIds;
    private ExpandableHeightGridView photoGrid;
    private ListView photoListView;
    /**
     * Thirty template ids, rebuilt by fillCollageDrawableIds on each onCreate; being static, the
     * list is shared by all instances and outlives this screen.
     */
    public static ArrayList<Integer> collageDrawableIds;
    /**
     * Static and created once with the class, so its contents persist across instances of this
     * activity.
     */
    public static ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Set to 2 when a collage template is tapped; no other value is assigned in this class.
     */
    public static int selectedMode;
    /**
     * Index of the tapped template within collageDrawableIds; stays 0 until the first tap.
     */
    public static int selectedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.collageListLayout);
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            window.addFlags(Integer.MIN_VALUE);
            // The colour shows only because the flag above lets the window draw the system bar
            // backgrounds.
            window.setStatusBarColor(getResources().getColor(AppColors.statusBar));
        }
        photoListView = (ListView) findViewById(ViewIds.collageListView);
        close_btn = (ImageView) findViewById(ViewIds.backButton);
        close_btn.setOnClickListener(this);
        // Order matters: the header grid's adapter reads collageDrawableIds, so it is filled
        // first, and setupAdapters reads photoIds, so initPhotoList must run before setupPhotoGrid
        // or the adapters would receive null.
        fillCollageDrawableIds();
        setupHeaderGrid();
        initPhotoList();
        setupPhotoGrid();
    }

    /**
     * Nothing in this class adds to the list, so both photo adapters start with no items.
     */
    private void initPhotoList() {
        this.photoIds = new ArrayList<>();
    }

    /**
     * Both adapters are built over the same photoIds instance, so the grid and the list view show
     * the same items.
     */
    private void setupAdapters() {
        CollageGridAdapter photoGrid = new CollageGridAdapter(this, LayoutIds.itemLayout, ViewIds.itemImage, this.photoIds);
        CollageGridAdapter photoList = new CollageGridAdapter(this, LayoutIds.itemLayout, ViewIds.itemImage, this.photoIds);
        this.photoGrid.setAdapter(photoGrid);
        this.photoListView.setAdapter(photoList);
    }

    /**
     * Assigns a new list on each call, so a repeated onCreate replaces the ids instead of
     * appending; insertion order gives each template its position 0 to 29.
     */
    private void fillCollageDrawableIds() {
        collageDrawableIds = new ArrayList<>();
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage1));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage2));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage3));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage4));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage5));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage6));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage7));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage8));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage9));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage10));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage11));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage12));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage13));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage14));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage15));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage16));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage17));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage18));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage19));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage20));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage21));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage22));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage23));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage24));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage25));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage26));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage27));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage28));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage29));
        collageDrawableIds.add(Integer.valueOf(DimensionIds.collage30));
    }

    private void setupHeaderGrid() {
        View header = getLayoutInflater().inflate(LayoutIds.headerLayout, null);
        // The header is added before photoListView gets an adapter, which older ListView versions
        // require.
        this.photoListView.addHeaderView(header);
        this.collageGrid = (ExpandableHeightGridView) header.findViewById(ViewIds.collageGrid);
        this.collageGrid.setExpanded(true);
        initCollageGrid();
    }

    private void initCollageGrid() {
        this.collageGrid.setAdapter(new CollageGridAdapter(this, LayoutIds.itemLayout, ViewIds.itemImage, collageDrawableIds));
        this.collageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping the fourth template stores position 3, which indexes the
                // fourth id in collageDrawableIds.
                selectedMode = 2;
                selectedPosition = position;
                // The Intent carries no extras; the choice travels only through the static fields
                // set just above.
                startActivity(new Intent(SpotFace_CollageListActivity.this, Spotface_ImageEditingActivity.class));
            }
        });
    }

    private void setupPhotoGrid() {
        // The layout is inflated with a null root, and only the grid found inside it is kept.
        this.photoGrid = (ExpandableHeightGridView) getLayoutInflater().inflate(LayoutIds.photoGridLayout, null).findViewById(ViewIds.photoGrid);
        this.photoGrid.setExpanded(true);
        setupAdapters();
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view are ignored.
        if (v.getId() == ViewIds.backButton) {
            finish();
        }
    }
}
