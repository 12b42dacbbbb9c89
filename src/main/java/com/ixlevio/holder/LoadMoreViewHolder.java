/*
 * Binds a list footer row that shows either a progress spinner or an error panel. Taps on the
 * retry button or the error panel become two events posted on the default EventBus.
 */
package com.ixlevio.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.errors.ValidationException;
import com.ixlevio.core.helper.ViewExtensionsKt;

import org.greenrobot.eventbus.EventBus;

public class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private ProgressBar progressBar;
    private LinearLayout errorLayout;
    private TextView errorText;
    public LoadMoreViewHolder(View view){
        super(view);
        progressBar = view.findViewById(R.id.loadmore_progress);
        ImageButton retry = view.findViewById(R.id.loadmore_retry);
        errorText = view.findViewById(R.id.loadmore_errortxt);
        errorLayout = view.findViewById(R.id.loadmore_errorlayout);
        // The null checks let this holder work with a layout that lacks the retry button or the
        // error panel. The holder itself is the click listener for both.
        if(retry!=null)
            retry.setOnClickListener(this);
        if(errorLayout!=null)
            errorLayout.setOnClickListener(this);
    }

    /**
     * True shows the error panel with its message and hides the spinner; false does the reverse.
     * Unlike the constructor, this assumes all three views were found.
     */
    public void showError(boolean flag){
        if(flag){
            errorLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            errorText.setText(ViewExtensionsKt.getPhrasedString(this, R.string.error_text));
        }else {
            errorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
       int id = view.getId();
       // The panel and the button both lead here, so a tap on either posts the same pair of events
       // in this order: the two-argument "retry_clicked" event, then "retry_page_load".
       if (id == R.id.loadmore_errorlayout || id == R.id.loadmore_retry) {
           EventBus.getDefault().post(new ValidationException("retry_clicked", false));
           EventBus.getDefault().post(new ValidationException("retry_page_load"));
       }
    }
}
