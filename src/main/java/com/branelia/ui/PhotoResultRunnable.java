/*
 * Runs once a photo request returns, branching on the Android result code and the request index to
 * process a camera or gallery result and then notify the owner's callback.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;

final class PhotoResultRunnable implements Runnable {
    final PhotoTakerBase owner;
    private final int resultCode;
    private final int index;

    PhotoResultRunnable(PhotoTakerBase owner, int resultCode, int index) {
        this.owner = owner;
        this.resultCode = resultCode;
        this.index = index;
    }
    
    @Override
    public final void run() {
        switch (resultCode) {
        // -1 is Android's RESULT_OK; a camera result that handleCameraResult rejects stops here
        // without calling the callback, and a gallery result is passed to handlePickedPhoto.
        case -1:
            if (index == owner.cameraRequestCode && !owner.handleCameraResult()) break;
            if (index == owner.galleryRequestCode) {
                PhotoTakerBase.handlePickedPhoto(owner);
            }
            // The callback also runs for an index that matches neither the camera nor the gallery
            // request code.
            if (owner.callback == null) break;
            owner.callback.onComplete();
            break;
        // 0 is RESULT_CANCELED, so nothing happens.
        case 0:
            break;
        // Any other result code shows the PhotoTaker_onReturn string as an alert.
        default:
            GameContext.getActivity().alert(
                    GameContext.getActivity().getString(
                            R.string.PhotoTaker_onReturn));
        }
    }
}
