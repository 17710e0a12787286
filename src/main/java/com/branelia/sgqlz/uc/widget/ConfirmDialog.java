/*
 * Base for a framed dialog built on the alert_custom_confirm layout. Every constructor runs
 * initView, which inflates the frame, stores frameType and inserts the subclass's
 * createContentView result into the content area. Callers then choose between up to three action
 * buttons through setButton, which hides the close frame, and a single close button through
 * setCloseButton or resetCloseButton, which hide the button frame. onLayout hands dialogView to
 * the base dialog and sizes the bg view from frameType. closeClickListener and dismissListener
 * both dismiss this dialog.
 */
package com.branelia.sgqlz.uc.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.ui.dialog.BaseDialog;
import com.branelia.sgqlz.uc.util.ViewUtil;

public abstract class ConfirmDialog extends BaseDialog {
	protected ViewGroup contentFrame;
    protected int frameType;
    public View contentView;
    public ViewGroup dialogView;
	public View.OnClickListener closeClickListener = new DialogClickListener(this);
    public Callback dismissListener = new DialogDismissListener(this);

    public ConfirmDialog() {
    	// Unlike the titled constructors, this one uses the implicit super() and sets no title.
    	initView(0);
    }

    public ConfirmDialog(int frameType) {
    	initView(frameType);
	}

    public ConfirmDialog(String title) {
        this(title, 0);
    }
    
    public ConfirmDialog(String title, int frameType) {
    	this(title, frameType, false);
    }
    
    public ConfirmDialog(String title, int frameType, boolean hasCloseButton) {
    	super(hasCloseButton);
    	initView(frameType);
    	setTitleText(title);
    }
    
    private void initView(int frameType){
		dialogView = (ViewGroup) viewInflater.getViewAt(R.layout.alert_custom_confirm);
		ViewUtil.setBackgroundValue(dialogView, Integer.valueOf(R.drawable.alert_custom_bg));
	    contentFrame = (ViewGroup) dialogView.findViewById(R.id.content);
	    this.frameType = frameType;
	    // createContentView is called from inside the constructor, so an overriding subclass runs
	    // before its own field initializers have run. A null result leaves the content area empty.
	    contentView = createContentView();
        if (contentView != null)
            ((ViewGroup) dialogView.findViewById(R.id.content)).addView(contentView);
        if (closable)
        	ViewUtil.showChild(dialogView, R.id.closeDesc);
	}
	
    /**
     * Sets both the width, to fill the parent, and the given height on the view's existing layout
     * params, then reapplies them so the change takes effect.
     */
    private static void setHeight(View container, int size) {
        ViewGroup.LayoutParams param = container.getLayoutParams();
        param.width = ViewGroup.LayoutParams.FILL_PARENT;
        param.height = size;
        container.setLayoutParams(param);
    }

    /**
     * Reveals the shared button frame and then the specific button, which may start out hidden.
     */
    private void showButton(int viewId, String text, View.OnClickListener listener) {
        ViewUtil.show(dialogView.findViewById(R.id.btnFrame));
        Button btn = (Button) dialogView.findViewById(viewId);
        ViewUtil.show(btn);
        ViewUtil.setBoldRichText(btn, text);
        btn.setOnClickListener(listener);
    }

	/**
	 * btnSeq 0, 1 and 2 map to btn1, btn2 and btn3. Any other value only hides the close frame and
	 * returns null.
	 */
	public final View setButton(int btnSeq, String text, View.OnClickListener listener) {
		// The close frame and the button frame are kept exclusive: adding an action button hides
		// the close frame, and setCloseButton does the reverse.
		if(ViewUtil.isVisible(dialogView.findViewById(R.id.closeFrame)))
			ViewUtil.hideChild(dialogView, R.id.closeFrame);
    	
		// two-character labels are spaced out
		if(2 == text.length())
			text = ViewUtil.toFullWidth(new StringBuilder().append(text.charAt(0)).append("  ").append(text.charAt(1)).toString());
		
        View view = null;
        switch (btnSeq) {
            case 0:
                showButton(R.id.btn1, text, listener);
                view = dialogView.findViewById(R.id.btn1);
                break;
            case 1:
                showButton(R.id.btn2, text, listener);
                view = dialogView.findViewById(R.id.btn2);
                break;
            case 2:
            	showButton(R.id.btn3, text, listener);
            	view = dialogView.findViewById(R.id.btn3);
            	break;
        }
        return view;
    }
    
    /**
     * Replaces the action buttons with one close button that has a caller-chosen label and
     * listener.
     */
    public final void setCloseButton(String text, View.OnClickListener listener){
    	ViewUtil.showChild(dialogView, R.id.closeFrame);
    	ViewUtil.hideChild(dialogView, R.id.btnFrame);
    	
    	ViewUtil.setTextOfChild(dialogView, R.id.close, text);
    	Button btn = (Button) dialogView.findViewById(R.id.close);
    	btn.setOnClickListener(listener);
    	ViewUtil.show(btn);
    }
    
    protected abstract View createContentView();

	/**
     * Set the title of the dialog
     * 
     * @param title
     */
    public final void setTitleText(String title) {
        ViewUtil.setBoldValue(dialogView.findViewById(R.id.title), title);
    }

    public final View findContentView(int viewId) {
        // This requires createContentView to have returned a non-null view; otherwise the call
        // throws a NullPointerException.
        return contentView.findViewById(viewId);
    }

    /**
     * setContent runs before the bg lookup, so the content is still attached when the layout has
     * no bg view. Example: with scale 1.5, frameType 1 gives a height of 750 px, frameType 2 gives
     * 1050 px, and any other value wraps content.
     */
    public void onLayout() {
        super.setContent(dialogView);
        int frameType = this.frameType;
        View bg = dialogView.findViewById(R.id.bg);
        if(bg == null)
        	return;
        
        switch (frameType) {
            case 1:
                setHeight(bg, (int) (500.0F * GameContext.scale));
                break;
            case 2:
                setHeight(bg, (int) (700.0F * GameContext.scale));
                break;
            default:
                setHeight(bg, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
	
	/**
	 * Like setCloseButton, but it keeps the current label and wires the button to
	 * closeClickListener, so a click only dismisses the dialog.
	 */
	public void resetCloseButton(){
    	ViewUtil.showChild(dialogView, R.id.closeFrame);
    	ViewUtil.hideChild(dialogView, R.id.btnFrame);
    	Button btn = (Button) dialogView.findViewById(R.id.close);
    	btn.setOnClickListener(closeClickListener);
    	ViewUtil.show(btn);
    }
    
    public final TextView getTitleView() {
		return (TextView) dialogView.findViewById(R.id.title);
	}
    
    /**
     * Shows the rtClose view and makes it dismiss the dialog. The layout must contain that id.
     */
    public final void bindCloseButton(){
    	View lt = dialogView.findViewById(R.id.rtClose);
		ViewUtil.show(lt);
		lt.setOnClickListener(closeClickListener);
    }
}
