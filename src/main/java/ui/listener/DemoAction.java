package ui.listener;

import android.content.Context;

import kotlin.Metadata;

import androidx.annotation.NonNull;

@Metadata(bv = {1, 0, 3}, d1 = "\u0000\u0016\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H&¨\u0006\u0006", d2 = {"Lv2/a;", "", "Landroid/content/Context;", "context", "Lkotlin/u1;", "a", "commonui_release"}, k = 1, mv = {1, 5, 1})
public interface DemoAction {
    void perform(@NonNull Context context);
}
