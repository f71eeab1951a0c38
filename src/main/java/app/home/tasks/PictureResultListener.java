package app.home.tasks;

import photo.PhotoAdapter;
import com.zenvabex.tormeto.ui.home.HomeFragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * Receives the picture selector's result and shows it through the home fragment's photo adapter:
 * the chosen list replaces items and notifyDataSetChanged redraws the view. Cancelling leaves the
 * current photos as they are, and nothing happens while the adapter is null.
 */
public final class PictureResultListener implements OnResultCallbackListener<LocalMedia> {

  public final HomeFragment fragment;

  public PictureResultListener(HomeFragment homeFragment) {
    fragment = homeFragment;
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onResult(ArrayList<LocalMedia> list) {
    PhotoAdapter photoAdapter = fragment.photoAdapter;
    if (photoAdapter != null) {
      photoAdapter.items = list;
      photoAdapter.notifyDataSetChanged();
    }
  }
}
