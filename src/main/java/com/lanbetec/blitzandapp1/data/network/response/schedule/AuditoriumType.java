package com.lanbetec.blitzandapp1.data.network.response.schedule;

import com.lanbetec.blitzandapp1.model.CinemaAuditorium;

/**
 * An entry of a schedule's auditorium_types: the same JSON object as a cinema's auditorium
 * (id, name, image_url, thumbnail_url ...), so it takes the fields and getters of CinemaAuditorium.
 */
public class AuditoriumType extends CinemaAuditorium {
}
