/*
 * Plain holder for a venue's name, address, city, capacity, surface and image.
 */
package app.api.model;

public class Venue {
    public Integer id;
    public String venueName;
    public String venueAddress;
    public String venueCity;
    public Integer venueCapacity;
    public String venueSurface;
    public String venueImage;
}
