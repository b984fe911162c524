/*
 * Value object over one int that packs days, hours and minutes as hours*100 plus minutes, with a
 * day counted as 2400.
 */
package com.daltetra.alsa.app.domain.models;

public class DurationModel extends ValueModel<DurationModel>
{
    private final int initDay = 24 * 100;

    private final int duration;

    public DurationModel(int duration)
    {
        this.duration =  duration;
    }

    public int getDays()
    {
        return duration < initDay ? 0 : ((duration / 100) / 24);
    }

    public int getDuration()
    {
        return duration;
    }

    public int getHours()
    {
        return duration >= initDay ? (duration - this.getDays() * initDay) / 100 :
                duration >= 100 ? duration / 100 : 0;
    }

    public int getMinutes()
    {
        int hours = getHours();
        int days = getDays();

        if (hours > 0) {
            // Trace 2630: days 1, hours (2630-2400)/100 = 2, minutes 2630 - (2+24)*100 = 30. For
            // 2415 hours is 0, so the next branch gives 2415 % 2400 = 15.
            return duration - (getHours() + getDays() * 24) * 100;
        } else if (days > 0) {
            return duration % (getDays() * initDay);
        } else {
            return duration;
        }
    }

    @Override
    public boolean isEquals(DurationModel valueObject)
    {
        return duration == valueObject.duration;
    }

    @Override
    public String toString()
    {
        return "";
    }
}
