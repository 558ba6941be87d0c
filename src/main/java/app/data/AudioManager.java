/*
 * Plays looping background music and one-shot sound effects at a shared volume, getting the audio
 * through GameAssets. Music starts in two steps: playMusic loads the track and sets its volume and
 * looping, then resumeMusic or setVolume begins playback. Sounds are fetched once per effect and
 * kept in a map keyed by file name. Nothing plays while the volume is zero or paused is set.
 */
package app.data;

import app.assets.GameAssets;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

import lombok.Getter;

public class AudioManager
{
    @Getter
    public enum SoundEffect
    {
        ALL_GEMS("all_gems"),
        BARREL("barrel"),
        BOX("box"),
        CANNON("cannon"),
        COLLECT_COIN("collect_coin"),
        COLLECT_GEM("collect_gem"),
        COLLECT_SPECIAL("collect_special"),
        CRACK("crack"),
        GATE("gate"),
        GLASS_BREAK("glass_break"),
        HORN("horn"),
        LEAF("leaf"),
        LOCK("lock"),
        LOSE("lose"),
        SEED_GROW("seed_grow"),
        SKATE("skate"),
        SPEEDING("speeding"),
        SWITCH("switch"),
        TIDE_SWITCH("tide_switch"),
        TRAMPOLINE("trampoline"),
        TRAP("trap"),
        WIN("win"),
        WOODEN_PLANK("wooden_plank");

        SoundEffect( String fileName )
        {
            this.fileName = fileName;
        }

        private String fileName;
    }

    private static AudioManager instance = null;

    public static AudioManager getInstance()
    {
        if( instance == null )
            instance = new AudioManager();
        return instance;
    }

    private AudioManager()
    {
        sounds = new HashMap<>();
        music = null;
    }

    /**
     * Track number of the loaded music; -1 marks that no track is loaded after stopMusic.
     */
    private int currentMusic;

    /**
     * Between 0 and 1, and 0 until setVolume is first called, so nothing plays before then.
     */
    private float volume;
    private boolean paused;

    private HashMap<String, Sound> sounds;
    private Music music;

    public void enableSounds()
    {
        paused = false;
    }

    /**
     * Only loads and configures the track. Playback starts through resumeMusic or setVolume. A
     * different track that is loaded is stopped and unloaded first; the same track plays on.
     */
    public void playMusic( int track )
    {
        // Only a different track is stopped and unloaded; requesting the current one keeps its
        // instance playing.
        if( music != null && track != currentMusic )
            stopMusic();

        currentMusic = track;

        music = GameAssets.getInstance().loadMusic(track);

        if( music != null )
        {
            music.setVolume(volume);
            music.setLooping(true);
        }
    }

    public void playSound( SoundEffect se )
    {
        if( volume > 0f && !paused )
        {
            // Each effect is fetched from GameAssets only on its first play and then reused from
            // the map.
            if (sounds.containsKey(se.getFileName()))
            {
                sounds.get(se.getFileName()).play(volume);
            }
            else
            {
                Sound sound = GameAssets.getInstance().loadSound(se.getFileName());

                if( sound != null )
                {
                    sounds.put(se.getFileName(), sound);
                    sound.play(volume);
                }
            }
        }
    }

    public void setPaused( boolean value )
    {
        paused = value;

        if( value )
            pauseMusic();
        else
            resumeMusic();
    }

    /**
     * Drops the cached references and the singleton; the audio objects themselves stay owned by
     * GameAssets.
     */
    public void release()
    {
        sounds.clear();
        music = null;
        instance = null;
    }

    public void setVolume( int value )
    {
        // value is a percentage, e.g. 40 gives 0.4; 0 silences new sounds and keeps resumeMusic
        // from starting playback.
        volume = value / 100f;

        if( music != null )
        {
            music.setVolume(volume);
            // Setting the volume also starts the loaded track if it is idle and not paused, which
            // is one way playMusic's track begins.
            resumeMusic();
        }
    }

    public boolean isPaused()
    {
        return paused;
    }

    public void pauseMusic()
    {
        if( music != null )
            music.pause();
    }

    public void resumeMusic()
    {
        if( volume > 0f && !paused )
            if( music != null && !music.isPlaying() )
                music.play();
    }

    public void stopMusic()
    {
        if( music != null )
        {
            music.stop();
            GameAssets.getInstance().unloadMusic(currentMusic);
            music = null;
            currentMusic = -1;
        }
    }
}
