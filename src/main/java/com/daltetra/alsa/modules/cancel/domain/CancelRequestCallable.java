/*
 * Use case that asks the CancelService for cancellation search parameters and wraps the outcome in
 * a Result instead of throwing. Each failure type maps to a distinct Result: validation errors
 * become an ItemGroup built from the exception's errors, connection failures a Footer, and any
 * other exception a Header.
 */
package com.daltetra.alsa.modules.cancel.domain;

import usecase.UseCase;

import app.net.exception.ConnectionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import tickets.data.CancelService;
import cancellation.SearchParams;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;

public class CancelRequestCallable implements UseCase<Result<SearchParams>> {

  private final CancelService cancelService;

  CancelRequestCallable(CancelService cancelService) {
    this.cancelService = cancelService;
  }

  @Override
  public Result<SearchParams> call() {

    Result<SearchParams> result;

    try {
      SearchParams cancelTickets = cancelService.fetchCancellation();
      result = new Result<>(cancelTickets);
    } catch (ValidationFailedException vf) {
      result = new Result<>(ItemGroup.of(vf.getErrors()));
    } catch (ConnectionException ex) {
      result = new Result<>(Footer.create());
    } catch (NullPointerException ex) {
      result = new Result<>();
    } catch (Exception e) {
      result = new Result<>(Header.create());
    }

    return result;

  }

}
