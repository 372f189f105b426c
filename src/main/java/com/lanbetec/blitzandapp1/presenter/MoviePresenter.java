/*
 * Loads the member's movie list and sends an update by id for a MovieView, both through
 * MovieRepository using the member number from ProfileCache. loadMovies hands the data list to
 * showMovies after a 200 that carries data, and deleteBooking reports success through
 * onMovieUpdated. Non-200 responses are parsed with Utils.getErrorResponse and shown together with
 * their code. Only deleteBooking separates the token-expired text into onTokenExpired.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.MovieView;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieResponse;
import com.lanbetec.blitzandapp1.interactor.MovieRepository;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import retrofit2.Response;

public class MoviePresenter extends ViewReference<MovieView>{

    /**
     * Source of both requests. Each of them also takes the member number read from userSession
     * when the method is called.
     */
    private MovieRepository movieService;
    private ProfileCache userSession;


    public MoviePresenter(MovieRepository movieService, ProfileCache userSession){
        this.movieService = movieService;
        this.userSession = userSession;
    }


    public void loadMovies() {
         // No separate 500 branch exists here, so a token-expired 500 from this call is shown
         // through showResponseError like any other code.
         movieService.getMovies( new DisposableObserver<Response<MovieResponse>>() {
             @Override
             public void onComplete() {

             }

             @Override
             public void onError(Throwable e) {
                 if (getView() != null)
                     getView().showError(e.getMessage());
             }

             @Override
             public void onNext(Response<MovieResponse> movieResponseResult) {
                 if (getView() != null) {
                     if (movieResponseResult.code() == 200) {
                         // A 200 counts as success only if both the body and its data list are
                         // present. Otherwise the text from message() is shown as the error.
                         if (movieResponseResult.body() != null && movieResponseResult.body().getData() != null) {
                             ((MovieView) getView()).showMovies(movieResponseResult.body().getData());
                         } else {
                             getView().showError(movieResponseResult.message());
                         }
                     } else {
                         // Left empty if the error body cannot be read, so the view still receives
                         // the status code with an empty message.
                         String error = "";
                         try {
                             error = Utils.getErrorResponse(movieResponseResult.errorBody().string(), movieResponseResult.message());
                         }catch(Exception e){
                             e.printStackTrace();
                         }
                         getView().showResponseError(error, movieResponseResult.code());
                     }
                 }
             }
         },userSession.getProfile().getMemberData().getMemberNo());

    }



    public void deleteBooking(String id) {
        // The service method is updateMovie, called with the member number and the given id. On
        // success the view is told through onMovieUpdated.
        movieService.updateMovie(new DisposableObserver<Response<BaseResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null)
                    getView().showError(e.getMessage());
            }

            @Override
            public void onNext(Response<BaseResponse> movieResponseResult) {
                if (getView() != null) {
                    // Success depends only on code() being 200. The body is not inspected.
                    if (movieResponseResult.code() == 200) {
                        getView().onMovieUpdated();
                    } else if(movieResponseResult.code() == 500){
                        // Only an exact match of the parsed text triggers onTokenExpired. If
                        // reading or parsing throws, nothing reaches the view for this 500.
                        try {
                            String error = Utils.getErrorResponse(movieResponseResult.errorBody().string(), movieResponseResult.message());
                            // The session can no longer be renewed, the user has to sign in again
                            if(error.equals("Token has expired and can no longer be refreshed")){
                                getView().onTokenExpired();
                            }else{
                                getView().showResponseError(error, movieResponseResult.code());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }else{
                        // Every code other than 200 and 500 ends here. For example a 403 whose
                        // body cannot be read is reported as an empty message with code 403.
                        String error = "";
                        try {
                            error = Utils.getErrorResponse(movieResponseResult.errorBody().string(), movieResponseResult.message());
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        getView().showResponseError(error, movieResponseResult.code());
                    }
                }

            }
        }, userSession.getProfile().getMemberData().getMemberNo(), id);
    }


}
