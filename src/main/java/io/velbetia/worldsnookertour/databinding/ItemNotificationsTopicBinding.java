/*
 * Declares the data binding for the item_notifications_topic layout. It exposes the title,
 * description and switch views and a bindable Topic variable, while the concrete subclass performs
 * the view updates. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with this layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers set a Topic with setTopic and read it back with
 * getTopic.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.materialswitch.MaterialSwitch;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.notifications.Topic;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemNotificationsTopicBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView topicDescription;

  @NonNull
  public final MaterialSwitch topicSwitch;

  @NonNull
  public final AppCompatTextView topicTitle;

  /**
   * Holds the last Topic passed to setTopic. It starts null, and the subclass reads it on each
   * binding pass.
   */
  @Bindable
  protected Topic mTopic;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 0.
   */
  protected ItemNotificationsTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView topicDescription, MaterialSwitch topicSwitch, AppCompatTextView topicTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topicDescription = topicDescription;
    this.topicSwitch = topicSwitch;
    this.topicTitle = topicTitle;
  }

  /**
   * The subclass stores the value in mTopic, sets its dirty bit and schedules a rebind.
   */
  public abstract void setTopic(@Nullable Topic topic);

  @Nullable
  public Topic getTopic() {
    return mTopic;
  }

  @NonNull
  public static ItemNotificationsTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the overload below does the inflation; root and
    // attachToRoot are forwarded to inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationsTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationsTopicBinding>inflateInternal(inflater, R.layout.item_notifications_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationsTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationsTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ItemNotificationsTopicBinding>inflateInternal(inflater, R.layout.item_notifications_topic, null, false, component);
  }

  @NonNull
  public static ItemNotificationsTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationsTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding class registered for this layout id.
    return (ItemNotificationsTopicBinding)bind(component, view, R.layout.item_notifications_topic);
  }
}
