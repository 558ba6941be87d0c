/*
 * Reads and writes the player's settings (volume, control mode, level pack, tile zoom) in a libGDX
 * Preferences store, each getter falling back to a default when the key is absent. load must run
 * before any getter or setter, and setters change only memory until save flushes them to storage.
 */
package app.data;

import app.control.ControlMode;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GameSettings
{
    private static GameSettings instance = null;

    public static GameSettings getInstance()
    {
        if( instance == null )
            instance = new GameSettings();
        return instance;
    }

    private GameSettings()
    {
    }

    private Preferences preferences;

    public void release()
    {
        instance = null;
    }

    public void setAudioVolume( int value )
    {
        preferences.putInteger("audioVolume", value);
    }

    public int getAudioVolume()
    {
        return preferences.getInteger("audioVolume", 40);
    }

    public void setControlType( int value )
    {
        preferences.putInteger("controlType", value);
    }

    public ControlMode getControlType()
    {
        return ControlMode.fromIndex(preferences.getInteger("controlType", 0));
    }

    public void setCurrentPack( int value )
    {
        preferences.putInteger("currentPack", value);
    }

    public int getCurrentPack()
    {
        // The byte cast keeps the low eight bits as a signed value, so a stored 200 reads back as
        // -56; the default pack is 1.
        return (byte)preferences.getInteger("currentPack", 1);
    }

    public void setTileZoom( int value )
    {
        preferences.putInteger("tileZoom", value);
    }

    public int getTileZoom()
    {
        return preferences.getInteger("tileZoom", 1);
    }

    public void load()
    {
        preferences = Gdx.app.getPreferences("com.example.bobby.settings.dat");
    }

    public void save()
    {
        preferences.flush();
    }
}
