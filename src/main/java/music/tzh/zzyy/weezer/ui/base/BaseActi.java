/*
 * Base activity that logs state saves and destruction. In onCreate it empties any restored state
 * bundle before passing it to the superclass, so a recreated activity starts without its saved
 * fragments or view state.
 */
package music.tzh.zzyy.weezer.ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import android.util.Log;

public class BaseActi extends AppCompatActivity {
    
    private void changeToFullScreen(){
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.i("weezer_music", "BaseActivity onSaveInstanceState ");
    }
    
    
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState,@NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        Log.i("weezer_music", "BaseActivity onSaveInstanceState " + outPersistentState);
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The saved fragment state is logged first because clear() wipes it; clearing before
        // super.onCreate means AppCompatActivity restores nothing from the bundle.
        if (null != savedInstanceState) {
            Log.i("tzh", "BaseActivity onCreate " + savedInstanceState.getParcelable("android:fragments"));
            savedInstanceState.clear();
        }
        super.onCreate(savedInstanceState);
        // Logs the same bundle object, now empty, or null on a fresh start.
        Log.i("weezer_music", "BaseActivity onCreate " + savedInstanceState);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("weezer_music", "BaseActivity onDestroy ");
    }
}
