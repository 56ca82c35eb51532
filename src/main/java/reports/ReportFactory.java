/*
 * Builds and shows JasperReports reports: each public method turns its arguments into a parameter
 * map, and mostrarRelatorio compiles the given .jrxml, fills it through the one database
 * connection taken at construction, and opens the viewer.
 */
package reports;

import db.Conexao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Gera os relatórios do sistema: compila o .jrxml informado, preenche com os dados do banco e
 * mostra no visualizador sem fechar o programa
 */
public class ReportFactory {

    /**
     * Taken once from Conexao.getInstance() in the constructor and reused by every report; this
     * class never closes it.
     */
    private final Connection conexao;

    public ReportFactory() throws SQLException {
        conexao = Conexao.getInstance().getConexao();
    }

    /**
     * Ticket de uma pesagem (entrada, saída ou tara manual)
     */
    public void geraRelatorioEntrada(String caminho, int idPesagem) throws JRException, SQLException {
        Map<String, Object> parametros = new HashMap<String, Object>();
        // The int id is boxed as a Long, so 42, for example, goes in as 42L rather than as an
        // Integer.
        parametros.put("ID_PESAGEM", Long.valueOf(idPesagem));
        mostrarRelatorio(caminho, parametros);
    }

    public void movimentacaoClienteFornecedorXProdutoXPeriodo(String caminho, int idCliente, int idProduto, Date dataInicial, Date dataFinal) throws JRException {
        Map<String, Object> parametros = parametrosPeriodo(dataInicial, dataFinal);
        // Both ids are widened to Long the same way before being added to the period map.
        parametros.put("ID_CLIENTE", Long.valueOf(idCliente));
        parametros.put("ID_PRODUTO", Long.valueOf(idProduto));
        mostrarRelatorio(caminho, parametros);
    }

    public void movimentacaoClienteFornecedorXPeriodo(String caminho, int idCliente, Date dataInicial, Date dataFinal) throws JRException {
        Map<String, Object> parametros = parametrosPeriodo(dataInicial, dataFinal);
        parametros.put("ID_CLIENTE", Long.valueOf(idCliente));
        mostrarRelatorio(caminho, parametros);
    }

    /**
     * Movimentação de um container (o número do container chega como placa)
     */
    public void geraRelatorioMovimentacaoPlaca(String caminho, String placa, Date dataInicial, Date dataFinal) throws JRException {
        Map<String, Object> parametros = parametrosPeriodo(dataInicial, dataFinal);
        parametros.put("CONTAINER", placa);
        mostrarRelatorio(caminho, parametros);
    }

    /**
     * Converts each java.util.Date to a java.sql.Date through its millisecond value; a null date
     * throws NullPointerException before any report runs.
     */
    private Map<String, Object> parametrosPeriodo(Date dataInicial, Date dataFinal) {
        Map<String, Object> parametros = new HashMap<String, Object>();
        parametros.put("DATA_INICIAL", new java.sql.Date(dataInicial.getTime()));
        parametros.put("DATA_FINAL", new java.sql.Date(dataFinal.getTime()));
        return parametros;
    }

    private void mostrarRelatorio(String caminho, Map<String, Object> parametros) throws JRException {
        // The template is compiled from source on every call, so each report pays the compile cost
        // and picks up any edit to the file.
        JasperReport relatorio = JasperCompileManager.compileReport(caminho);
        JasperPrint impressao = JasperFillManager.fillReport(relatorio, parametros, conexao);
        JasperViewer.viewReport(impressao, false);
    }
}
