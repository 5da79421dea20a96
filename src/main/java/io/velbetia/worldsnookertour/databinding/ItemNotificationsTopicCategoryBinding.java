/*
 * Declares the data binding for the item_notifications_topic_category layout: title and
 * description text views, a LinearLayoutCompat topic container, a switch and a bindable
 * TopicCategory. The concrete subclass fills the texts from the category; the container and switch
 * are exposed only as views for callers to manage. The inflate and bind overloads all route to
 * ViewDataBinding with this layout id, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent().
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.materialswitch.MaterialSwitch;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.notifications.TopicCategory;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemNotificationsTopicCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView notificationsDescription;

  @NonNull
  public final AppCompatTextView notificationsTitle;

  @NonNull
  public final LinearLayoutCompat topicContainer;

  @NonNull
  public final MaterialSwitch topicSwitch;

  /**
   * The last value given to setTopicCategory, null until set. executeBindings reads the name and
   * description from it.
   */
  @Bindable
  protected TopicCategory mTopicCategory;

  /**
   * Arguments arrive as description, title, container, switch, and the subclass supplies slots 2,
   * 1, 4 and 3 in that order.
   */
  protected ItemNotificationsTopicCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView notificationsDescription, AppCompatTextView notificationsTitle, LinearLayoutCompat topicContainer, MaterialSwitch topicSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationsDescription = notificationsDescription;
    this.notificationsTitle = notificationsTitle;
    this.topicContainer = topicContainer;
    this.topicSwitch = topicSwitch;
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setTopicCategory(@Nullable TopicCategory topicCategory);

  @Nullable
  public TopicCategory getTopicCategory() {
    return mTopicCategory;
  }

  @NonNull
  public static ItemNotificationsTopicCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to that root as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationsTopicCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationsTopicCategoryBinding>inflateInternal(inflater, R.layout.item_notifications_topic_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationsTopicCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationsTopicCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller places the returned root view.
    return ViewDataBinding.<ItemNotificationsTopicCategoryBinding>inflateInternal(inflater, R.layout.item_notifications_topic_category, null, false, component);
  }

  @NonNull
  public static ItemNotificationsTopicCategoryBinding bind(@NonNull View view) {
    // bind expects a view inflated from item_notifications_topic_category.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationsTopicCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view's layout maps to this binding class.
    return (ItemNotificationsTopicCategoryBinding)bind(component, view, R.layout.item_notifications_topic_category);
  }
}
