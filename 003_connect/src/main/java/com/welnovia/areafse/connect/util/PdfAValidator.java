/*
 * Checks that a PDF given as bytes conforms to PDF/A-1, using the PDFBox preflight module.
 * validate wraps the bytes in a data source and hands it to validateSource, which parses and
 * validates the document. It returns normally only when the result is valid; every other outcome
 * ends in VerficationPdfException.
 */
package com.welnovia.areafse.connect.util;

import com.welnovia.areafse.commons.exception.VerficationPdfException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.activation.DataSource;

import org.apache.pdfbox.preflight.PreflightDocument;
import org.apache.pdfbox.preflight.ValidationResult;
import org.apache.pdfbox.preflight.ValidationResult.ValidationError;
import org.apache.pdfbox.preflight.exception.SyntaxValidationException;
import org.apache.pdfbox.preflight.exception.ValidationException;
import org.apache.pdfbox.preflight.parser.PreflightParser;
import org.apache.pdfbox.preflight.utils.ByteArrayDataSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PdfAValidator {

    private static Logger logger = LoggerFactory.getLogger( PdfAValidator.class.getName() );

    private PdfAValidator() {

    }

    private static void validateSource(DataSource source) {

        ValidationResult result = null;

        PreflightDocument document = null;
        try {
            // Parsing must come before getPreflightDocument and validate, which work on the parsed
            // document.
            PreflightParser parser = new PreflightParser(source);
            parser.parse();
            document = parser.getPreflightDocument();
            document.validate();

            result = document.getResult();

        } catch (SyntaxValidationException e) {
            // A syntax problem found while parsing carries its own result, which is then judged
            // like a normal one and so ends in the not-valid exception below.
            result = e.getResult();
        } catch (ValidationException e) {
            throw new VerficationPdfException("Erreur de validation lors de la vérification PDF/A-1", e);
        } catch (IOException ioe) {
            throw new VerficationPdfException("Erreur d'E/S lors de la vérification PDF/A-1", ioe);
        } finally {
            // The document exists only once parsing succeeded; a close failure is logged and does
            // not hide the outcome.
            if (document != null) {
                try {
                    document.close();
                } catch (IOException ioe) {
                    logger.warn("Problème d'E/S lors de la fermeture du Document PDF : {}", ioe.getMessage());
                }
            }
        }

        // Every error and warning is logged at debug level before throwing, since the exception
        // itself does not list them.
        if (!result.isValid()) {
            List<ValidationError> errors = result.getErrorsList();
            for (ValidationError ve : errors) {
                logger.debug("Problème de validation PDF : {} - {} {}", ve.getErrorCode(), ve.getDetails(), (ve.isWarning() ? "[WARNING]" : "[ERROR]"));
            }
            throw new VerficationPdfException("Le fichier n'est pas un PDF/A-1 valide");

        }

    }

    public static void validate(byte[] fileContent) {

        InputStream input = null;

        DataSource source = null;

        try {
           input = new ByteArrayInputStream(fileContent);
           source = new ByteArrayDataSource(input);
           PdfAValidator.validateSource(source);
        } catch (IOException ioe) {
            throw new VerficationPdfException("Erreur d'E/S lors de la vérification PDF/A-1 (création du ByteArrayDataSource)", ioe);
        } finally {
            try {
                // Closed in every case; a close failure is only logged.
                if (input!= null) input.close();
            } catch (IOException ioe) {
                logger.warn("Problème d'E/S lors de la fermeture du ByteArrayInputStream : {}", ioe.getMessage());
            }
        }

    }

}
