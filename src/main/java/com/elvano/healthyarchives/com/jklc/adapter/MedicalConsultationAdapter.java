/*
 * Declares an empty adapter class that holds no state or behaviour.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

public class MedicalConsultationAdapter {
}
