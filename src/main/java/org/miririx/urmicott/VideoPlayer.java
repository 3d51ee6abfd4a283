/*
 * Builds an ExoPlayer for the intent's "url" extra, attaches it to player_view and starts playback
 * at once. Both seek bars then get this activity as their single listener. onProgressChanged tells
 * the bars apart by view id, and onDestroy releases the player before the activity goes.
 */
package org.miririx.urmicott;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

/**
 * Plays the "url" extra. brightness_bar sets the window's brightness, volume_bar the media volume.
 */
public class VideoPlayer extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    ExoPlayer player;
    AudioManager audioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player);

        player = new ExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.player_view)).setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(getIntent().getStringExtra("url")));
        player.prepare();
        player.play();

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        SeekBar volume = findViewById(R.id.volume_bar);
        // The bar's range equals the music stream's volume steps, so progress maps one to one onto
        // a volume index. The bar starts at the current volume.
        volume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volume.setOnSeekBarChangeListener(this);
        ((SeekBar) findViewById(R.id.brightness_bar)).setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any bar other than volume_bar is taken as the brightness bar.
        if (seekBar.getId() == R.id.volume_bar) {
            // Flag 0 changes the volume without showing the system volume panel.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        } else {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Brightness is the bar's fraction of its max, from 0 to 1; for example, with a max of
            // 100, progress 25 gives 0.25.
            params.screenBrightness = progress / (float) seekBar.getMax();
            getWindow().setAttributes(params);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
