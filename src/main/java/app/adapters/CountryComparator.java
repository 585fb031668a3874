/*
 * Orders FireCountry objects by country.countryName using String.compareTo, a case-sensitive
 * code-unit comparison, so "Zambia" sorts before "albania".
 */
package app.adapters;

import com.miravex.sat28tech.footballalmanac.FIREBASE.FireCountry;

import java.util.Comparator;

public final class CountryComparator implements Comparator {
    public static final CountryComparator INSTANCE = new CountryComparator();

    @Override
    public final int compare(Object obj1, Object obj2) {
        // Both arguments are cast to FireCountry, so passing any other type throws
        // ClassCastException.
        int result = ((FireCountry) obj1).country.countryName.compareTo(((FireCountry) obj2).country.countryName);
        return result;
    }
}
