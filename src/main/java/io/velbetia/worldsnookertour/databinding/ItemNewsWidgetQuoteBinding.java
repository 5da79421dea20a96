/*
 * Wraps the inflated quote widget and keeps references to its quote text and to the speaker's name
 * and job lines. inflate reads the layout and passes the root to bind. bind requires all three
 * text views and throws naming the first one absent.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * Binds the quote widget: the quote, and who said it with their job.
 */
public final class ItemNewsWidgetQuoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView quoteJob;

  @NonNull
  public final AppCompatTextView quoteName;

  @NonNull
  public final AppCompatTextView quoteText;

  private ItemNewsWidgetQuoteBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView quoteJob, @NonNull AppCompatTextView quoteName, @NonNull AppCompatTextView quoteText) {
    this.rootView = rootView;
    this.quoteJob = quoteJob;
    this.quoteName = quoteName;
    this.quoteText = quoteText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsWidgetQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsWidgetQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; addView attaches it afterwards and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news_widget_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsWidgetQuoteBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error below can name the first view that is absent.
    int id;
    // The job is checked first, then the name, then the text. If job and text are both missing,
    // only the job is reported.
    missingId: {
      id = R.id.quote_job;
      AppCompatTextView quoteJob = ViewBindings.findChildViewById(rootView, id);
      if (quoteJob == null) {
        break missingId;
      }

      id = R.id.quote_name;
      AppCompatTextView quoteName = ViewBindings.findChildViewById(rootView, id);
      if (quoteName == null) {
        break missingId;
      }

      id = R.id.quote_text;
      AppCompatTextView quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ItemNewsWidgetQuoteBinding((LinearLayoutCompat) rootView, quoteJob, quoteName, quoteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
