/*
 * Keeps running totals of coins, steps and time in their own Preferences store, adding each
 * increment to the stored value. addTotals and spendCoins flush at once, while the single add
 * methods only change memory until flush is called.
 */
package app.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class TotalsStore
{
    private Preferences preferences;

    public TotalsStore()
    {
        preferences = Gdx.app.getPreferences("com.example.bobby.totals.dat");
    }

    public int getCoins()
    {
        return preferences.getInteger("coins", 0);
    }

    public void addCoins( int value )
    {
        preferences.putInteger("coins", getCoins() + value);
    }

    public void addTotals( int coins, int steps, int time )
    {
        addCoins(coins);
        addSteps(steps);
        addTime(time);
        flush();
    }

    public int getSteps()
    {
        return preferences.getInteger("steps", 0);
    }

    public void addSteps( int value )
    {
        preferences.putInteger("steps", getSteps() + value);
    }

    public int getTime()
    {
        return preferences.getInteger("time", 0);
    }

    public void addTime( int value )
    {
        preferences.putInteger("time", getTime() + value);
    }

    public void flush()
    {
        preferences.flush();
    }

    public void spendCoins(int coins)
    {
        // Asking to spend more coins than are stored changes nothing and gives no signal to the
        // caller.
        if( getCoins() >= coins )
        {
            addCoins(-coins);
            flush();
        }
    }
}
