package com.selviro.brocast.data;

/**
 * Has no members: the app component hands it out (imageService) and the playback controller
 * keeps one, but nothing calls into it; the server calls go through RetrofitService.
 */
public class ApiService {

}
