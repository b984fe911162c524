/*
 * Holds the JavaScript that drives in-app HTML content. It provides a slideshow with timed, arrow
 * and swipe navigation, an overlapping-carousel mode, and a bridge that forwards clicks and form
 * submissions to InAppOblazoInterface. A 1-based slideIndex is shared by the timer, the swipe
 * handlers, plusSlides and showSlides. After every swipe or arrow move, setNewInterval restarts
 * the timer, which from then on advances through plusSlides(1). The script also sizes the overlap
 * views from the page's scroll size, making the side views 20 px shorter than the page. A left
 * swipe moves to the next slide, wrapping past the last to 1, and a right swipe moves back,
 * wrapping from 0 to the last.
 */
package com.oblazo.android.inapp

/**
 * In overlap mode, meaning an element with id ind_carouselOverlapContainer exists, showSlides
 * rotates imageList instead of showing one slide. A negative argument rotates it one step left, so
 * image 1 moves to position 0. A positive argument rotates it right, and zero only repaints.
 * setImagesCarouselOverLap then sets image i as the cover background of slide i. When the main
 * view exists, it also copies image 1's click handler to slide 1.
 */
internal class InAppConstants {

    /**
     * InAppOblazo.submit finds the form whose id equals formOptions.formId and matches input ids
     * by prefix. Per input, it reads the first text, number or select field, every checked
     * checkbox as an array, or the last checked radio. Only truthy values enter the form object,
     * while fields marked sendToCustomer go to the customer object whatever their value. Options,
     * form and customer objects are then passed to InAppOblazoInterface.submit as three JSON
     * strings, even when no form was found.
     */
    companion object {
        /**
         * The timer falls back to 10000 ms whenever customTimeSlide is still a string, as the
         * placeholder is. Outside overlap mode, showSlides wraps the index: with 3 slides,
         * advancing from 3 gives 4, which resets to 1, and stepping back to 0 resets to 3. It then
         * hides every slide, strips " active" from every dot, and shows slide and dot
         * slideIndex-1. A press that moves under 6 px on both axes counts as a tap. It clicks the
         * current slide's first child, or the main view in overlap mode.
         */
        const val SCRIPT = """          <script>

  let objectFit = "contain" ;
  const containers = document.getElementsByClassName("ind_slideshow-container");
   if (containers && containers.length > 0 && containers[0] && containers[0].getAttribute("data-carousel-adjust-type")) {
      objectFit = containers[0].getAttribute("data-carousel-adjust-type");        
   }    

  const isPartial = document.getElementsByClassName("ind_slideshow-item-partial").length > 0;
  
  let slideIndex = isPartial ? 1 : 0;
  const delta = 6;
  
  var customTimeSlide = "{{customTimeSlide}}";
  if (typeof customTimeSlide === "string") customTimeSlide = 10000;
  const timeSlide = customTimeSlide;
  
  const slider = document.querySelector(".ind_slider-container-actions");

  const indNext = document.getElementsByClassName("ind_next");
  const indPrev = document.getElementsByClassName("ind_prev");
  indNext.onclick = () => plusSlides(1);
  indPrev.onclick = () => plusSlides(-1);
  const sliderTotal = document.getElementsByClassName("ind_slideshow-item").length ? document.getElementsByClassName("ind_slideshow-item").length : document.getElementsByClassName("ind_slideshow-carousel-item").length;
  const slides = document.getElementsByClassName("ind_slideshow-item") ? document.getElementsByClassName("ind_slideshow-item") : document.getElementsByClassName("ind_slideshow-carousel-item");
  
  let interval = setInterval(() => {
    newSlide();
  }, timeSlide);
  
  let imageList = document.getElementsByClassName("indCOImages");
  setImagesCarouselOverLap();
  
  const iframeHeight = document.body.scrollHeight;
  const iframeWidth = document.body.scrollWidth;
  
  if (document.getElementById("ind_carouselOverlapLeftView")) document.getElementById("ind_carouselOverlapLeftView").style.height = (iframeHeight - 20)+ "px";
  if (document.getElementById("ind_carouselOverlapLRightView")) document.getElementById("ind_carouselOverlapLRightView").style.height = (iframeHeight - 20)+ "px";
  if (document.getElementById("ind_carouselOverlapLMainView")) { 
      document.getElementById("ind_carouselOverlapLMainView").style.height = iframeHeight + "px";
      document.getElementById("ind_carouselOverlapLMainView").style.width = iframeWidth + "px";
  }
  if (document.getElementById("ind_carousel-overlap-container")) document.getElementById("ind_carousel-overlap-container").style.width = iframeWidth + "px";

  function setImagesCarouselOverLap() {
      let slides =  document.getElementsByClassName("ind_slideshow-item");
      if (document.getElementsByClassName("ind_slideshow-carousel-item") &&
          document.getElementsByClassName("ind_slideshow-carousel-item").length > 0) {
          slides = document.getElementsByClassName("ind_slideshow-carousel-item");
      }      
    
    for (let i = 0; i < slides.length; i++) {
      if (imageList[i]) {
        slides[i].style.backgroundImage = "url('"+imageList[i].src+"')";
        if (slides[i].style) {
          slides[i].style.backgroundSize = "cover";
        }
        slides[i].style.backgroundPosition = "center";
      }
   }
   const mainView = document.getElementById("ind_carouselOverlapLMainView");
   if (mainView) {
      mainView.style.backgroundSize = objectFit;
      if (slides[1] && imageList[1]) slides[1].onclick = imageList[1].onclick;
   }
}
  
  function shiftRight() {
    const newArr = new Array(imageList.length);
    for (let i = 0; i < imageList.length; i++) {
      if (i == 0) {
        newArr[i] = imageList[imageList.length-1];
      } else {
        newArr[i] = imageList[i-1];
      }
    }
    imageList = newArr;
  }
  
  function shiftLeft() {
    const newArr = new Array(imageList.length);
    for (let i = 0; i < imageList.length; i++) {
      if (i+1 == imageList.length) {
        newArr[i] = imageList[0];
      } else {
        newArr[i] = imageList[i+1];
      }
    }
    imageList = newArr;
  }
  
  const carouselOverlap = document.getElementById("ind_carouselOverlapContainer");
  const ind_carouselOverlapLMainView = document.getElementById("ind_carouselOverlapLMainView");
  
  showSlides(slideIndex);
  
  let startMove = null;
  let startMoveY = null;
  
  if (slider && !carouselOverlap) {
    slider.addEventListener("touchstart", handleStart, false);
    slider.addEventListener("touchend", handleEnd, false);
    slider.addEventListener("mousedown", mouseStart);
    slider.addEventListener("mouseup", mouseEnd);
  } else if (carouselOverlap && ind_carouselOverlapLMainView) {
    ind_carouselOverlapLMainView.addEventListener("touchstart", handleStart, false);
    ind_carouselOverlapLMainView.addEventListener("touchend", handleEnd, false);
    ind_carouselOverlapLMainView.addEventListener("mousedown", mouseStart);
    ind_carouselOverlapLMainView.addEventListener("mouseup", mouseEnd);
  }
  
  
  function mouseStart(evt) {
    evt.preventDefault();
    startMove = evt.clientX;
    startMoveY = evt.clientY;
  }
  
  function mouseEnd(evt) {
    evt.preventDefault();
    const endMove = evt.clientX;
    const endMoveY = evt.clientY;
    setEndMove(endMove, endMoveY);
  }
  
  function handleStart(evt) {
    evt.preventDefault();
    startMove = evt.touches[0].clientX;
    startMoveY = evt.touches[0].clientY;
  }
  function handleEnd(evt) {
    evt.preventDefault();
    const endMove = evt.changedTouches[0].clientX;
    const endMoveY = evt.changedTouches[0].clientY;
    setEndMove(endMove, endMoveY);
  }
  
  function setEndMove(endMove, endMoveY) {
    const diffX = Math.abs(endMove - startMove);
    const diffY = Math.abs(endMoveY - startMoveY);
  
    if (!carouselOverlap && diffX < delta && diffY < delta) {
      slides[slideIndex-1].children[0].click();
    } else if (carouselOverlap && diffX < delta && diffY < delta) {
      if (ind_carouselOverlapLMainView) ind_carouselOverlapLMainView.click();
    } else {
      if (startMove != null) {
        if (startMove > endMove) {
          if (carouselOverlap) {
            slideIndex = -1;
          } else {
            slideIndex++;
            if (slideIndex > sliderTotal) {
              slideIndex = 1;
            }
          }
        } else {
          if (carouselOverlap) {
            if (startMove == endMove) {
              slideIndex = 0;
            } else {
              slideIndex = 1;
            }
          } else {
            if (slideIndex == 0) {
              slideIndex = sliderTotal;
            } else {
              slideIndex--;
            }
          }
        }
        showSlides(slideIndex);
        setNewInterval();
      }
    }
  }
  
  function plusSlides(n) {
    const carouselOverlap = document.getElementById("ind_carouselOverlapContainer");
    if (carouselOverlap) {
      showSlides(n == 1 ? -1: 1);
    } else {      
      showSlides(slideIndex += n);
    }
    setNewInterval();
  }
  
  function currentSlide(n) {
    showSlides(slideIndex = n);
  }
  
  function setNewInterval() {
    clearInterval(interval);
    interval = setInterval(() => {
      plusSlides(1);
    }, timeSlide);
  }
  
  function newSlide() {
    slideIndex++;
    if (slideIndex > sliderTotal) {
      slideIndex = 1;
    }
    showSlides(slideIndex);
  }
  
  function showSlides(n) {
    let i;
    const carouselOverlap = document.getElementById("ind_carouselOverlapContainer");
    if (carouselOverlap) {
      if (n < 0) {
        shiftLeft();
      } else if (n > 0) {
        shiftRight();
      }
      setImagesCarouselOverLap();
    } else {
      const slides = document.getElementsByClassName("ind_slideshow-item");
      const dots = document.getElementsByClassName("ind_dot");
      if (n > slides.length) {
        slideIndex = 1;
      }
      if (n < 1) {
        slideIndex = slides.length;
      }
      for (i = 0; i < slides.length; i++) {
        slides[i].style.display = "none";
        slides[i].style.backgroundSize = "cover";
      }
      for (i = 0; i < dots.length; i++) {
        dots[i].className = dots[i].className.replace(" active", "");
      }
      if (slides[slideIndex-1]) {
        slides[slideIndex-1].style.display = "block";
      }
      if (dots[slideIndex-1]) dots[slideIndex-1].className += " active";
    }
  }
  
  const containerAction = document.getElementById("ind_slider-container-action");
  if (containerAction) containerAction.style.width = iframeWidth + "px";
  
  const InAppOblazo = {};
  InAppOblazo.onClick = (action) => {
    InAppOblazoInterface.onClick(action);
  };
  InAppOblazo.submit = (formOptions) => {
    const jsonForm = {};
    const jsonCustomer = {};
    const form = document.querySelector('[id=\"'+formOptions.formId+'\"]');
    if (form) {
      formOptions.inputs.forEach((el) => {
        let value;
        if (el.type === 'text' || el.type === 'number') {
          if (form && form.querySelector('input[id^=\"'+el.id+'\"]')) {
            value = form.querySelector('input[id^=\"'+el.id+'\"]').value;
          }
        }
        if (el.type === 'checkbox') {
          if (form && form.querySelectorAll('input[id^=\"'+el.id +'\"]')) {
            const values = form.querySelectorAll('input[id^=\"'+el.id +'\"]');
            var valuesChecked = [];
            for (var i = 0; i < values.length; i++) {
              if (values[i].checked) {
                valuesChecked.push(values[i].value);
              }
            }
            value = valuesChecked;
          }
        }
        if (el.type === 'radio') {
          if (form && form.querySelectorAll('input[id^=\"'+el.id +'\"]')) {
            const values = form.querySelectorAll('input[id^=\"'+el.id +'\"]');
            var valuesChecked;
            for (var i = 0; i < values.length; i++) {
              if (values[i].checked) {
                valuesChecked = values[i].value;
              }
            }
            value = valuesChecked;
          }
        }
        if (el.type === 'select') {
          if (form && form.querySelector('select[id^=\"'+el.id+'\"]')) {
            value = form.querySelector('select[id^=\"'+el.id+'\"]').value;
          }
        }
        if (value) jsonForm[el.id] = value;
        if (el.sendToCustomer) jsonCustomer[el.id] = value;
      });
    }
    InAppOblazoInterface.submit(JSON.stringify(formOptions), JSON.stringify(jsonForm), JSON.stringify(jsonCustomer));
  };
  
     </script>"""
        private const val html: String = ""
    }

}
